package input

/** A text field's text with its selection. */
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
