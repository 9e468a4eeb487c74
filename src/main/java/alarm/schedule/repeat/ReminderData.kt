/*
 * Holds a reminder's on/off flag, time of day and isAdsorption flag.
 */
package alarm.schedule.repeat

import java.time.LocalTime

data class ReminderData(val isOpen: Boolean, val time: LocalTime = LocalTime.MIN, val isAdsorption: Boolean = false) {

}
