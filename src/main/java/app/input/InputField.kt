package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** The value of a text field (Compose TextFieldValue). */
typealias InputField = TextFieldValue

/** The field's text with its styles. */
val TextFieldValue.content: AnnotatedString
    get() = annotatedString
