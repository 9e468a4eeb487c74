/*
 * Wraps one SettingsOptionData as a ListItemBase; getContent returns it unchanged.
 */
package app.list

data class NightReview(val data: SettingsOptionData) : ListItemBase() {
    override fun getContent() = data
}
