/*
 * Wraps one SettingsOptionData as a ListItem; getContent returns it unchanged.
 */
package app.list

data class Discord(val data: SettingsOptionData) : ListItem() {
    override fun getContent() = data
}
