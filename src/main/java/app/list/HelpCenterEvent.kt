package app.list

/**
 * Holds a settings option as a list item and returns it from getContent.
 */
data class HelpCenterEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "HelpCenter(data=$data)"
}
