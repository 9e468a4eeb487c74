package app.tags

/**
 * One entry of a tag picker: the shown name and where the tag comes from.
 */
data class SelectableOption(
    val name: String,
    val type: ReminderKind,
)
