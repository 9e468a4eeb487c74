package app.list

/**
 * Wraps one SettingsOptionData as a ListItemBase; getContent returns it unchanged.
 */
data class Terms(val data: SettingsOptionData) : ListItemBase() {
    override fun getContent() = data
}
