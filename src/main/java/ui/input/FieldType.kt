package ui.input

/** The kind of a login input field: it picks the keyboard, the masking and the validity icon. */
enum class FieldType {
    Text,
    Email,
    Password,
}
