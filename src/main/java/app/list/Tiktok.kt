package app.list

/**
 * Wraps one SettingsOptionData as a ListItem; getContent returns it unchanged.
 */
data class Tiktok(val data: SettingsOptionData) : ListItem() {
    override fun getContent() = data
}
