package material

/** Material3 Text in its compiled form (the same call as TextComposables.text). */
typealias Texts = TextComposables
