package app.list

/**
 * Holds a settings option as a list item and returns it from getContent.
 */
data class LanguageEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "Language(data=$data)"
}
