package app.list

/**
 * Wraps one settings option as a list item; getContent returns it unchanged.
 */
data class RateEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "Rate(data=$data)"
}
