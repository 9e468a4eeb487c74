package app.list

/**
 * Holds a settings option as a list item and returns it from getContent.
 */
data class RedeemEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "Redeem(data=$data)"
}
