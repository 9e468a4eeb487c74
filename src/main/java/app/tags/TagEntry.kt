package app.tags

/**
 * One row of a tag picker: the option and whether it is selected.
 */
data class TagEntry(
    val option: SelectableOption,
    val selected: Boolean,
)
