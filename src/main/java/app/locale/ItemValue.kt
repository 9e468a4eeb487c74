package app.locale

/**
 * The display languages the user can choose. Auto follows the system language; its code is the
 * empty string stored when no language was chosen.
 */
enum class ItemValue(val code: String, val displayName: String) {
    Auto("", "Auto"),
    English("en", "English"),
    French("fr", "Français"),
    German("de", "Deutsch"),
    Spanish("es", "Español"),
    Portuguese("pt", "Português"),
}
