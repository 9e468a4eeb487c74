package imageview

/** foundation Image in its compiled form, under the package the premium screen content names. */
typealias ImageComposables = image.ImageComposables
