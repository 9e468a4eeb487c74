/*
 * Wraps one settings option as a list item; getContent returns it unchanged.
 */
package app.list

data class AccountEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "Account(data=$data)"
}
