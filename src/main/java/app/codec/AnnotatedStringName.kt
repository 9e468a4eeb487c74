package app.codec

/** Compose's AnnotatedString under the name the login validators use. */
typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
