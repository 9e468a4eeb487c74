package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * No property has a default, so every one must be supplied.
 */
data class AlarmSound(
    @b("NotificationSoundFile")
    val notificationSoundFile: List<String>,
    @b("Name")
    val name: String,
    @b("Lock")
    val lock: Boolean,
    @b("SoundFileName")
    val soundFileName: String,
    @b("SoundUrl")
    val soundUrl: String,
)
