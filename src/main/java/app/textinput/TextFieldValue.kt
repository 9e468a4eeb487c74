package app.textinput

/** Compose's TextFieldValue (text with selection) under the name the login validators use. */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
