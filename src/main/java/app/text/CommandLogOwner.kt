package app.text

/** The processor that applies edit commands to a text field's buffer (Compose EditProcessor). */
typealias CommandLogOwner = androidx.compose.ui.text.input.EditProcessor
