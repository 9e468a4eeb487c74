package material

/** Text in its compiled call form. */
typealias TextViews = TextComposables
