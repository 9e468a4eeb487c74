package image

/** foundation Image in its compiled form (the same call as ImageComposables.image). */
typealias Images = ImageComposables
