package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Both lists default to empty, so either can be left out.
 */
data class Alarm(
    @b("AlarmSound")
    val alarmSound: List<AlarmSound> = listOf(),
    @b("AlarmVideo")
    val alarmVideo: List<String> = listOf(),
) {
    /**
     * Not the top-level AlarmSound; this one holds only a list of ids and a name.
     */
    data class AlarmSound(
        @b("ID")
        val id: List<String>,
        @b("Name")
        val name: String
    )
}
