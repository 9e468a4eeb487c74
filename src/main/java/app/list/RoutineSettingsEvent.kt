package app.list

/**
 * Carries one settings option as a list item; getContent returns the same object.
 */
data class RoutineSettingsEvent(
    val data: SettingsOptionData,
) : ListItemBase() {
    override fun getContent(): SettingsOptionData = data

    override fun toString(): String = "RoutineSettings(data=$data)"
}
