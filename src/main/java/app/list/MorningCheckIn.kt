/*
 * Wraps one SettingsOptionData as a ListItemBase; getContent returns it unchanged.
 */
package app.list

data class MorningCheckIn(val data: SettingsOptionData) : ListItemBase() {
    override fun getContent() = data
}
