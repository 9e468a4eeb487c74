/*
 * Keeps the four reminder and live-activity switches, each true by default, plus a private finish
 * counter that starts at 0. All five are delegated properties backed by the store that getSettings
 * returns under the name "Pomodoro".
 */
package pomodoro.ui

import app.prefs.SettingsProvider
import app.prefs.PreferenceStore
import app.prefs.booleanPreference
import app.prefs.longPreference

object ReminderPreferences : SettingsProvider {

    private val timerReminderPref = booleanPreference("isTimerReminder", true)
    private val timerLiveActivityPref = booleanPreference("isTimerLiveActivity", true)
    private val pomodoroReminderPref = booleanPreference("isPomodoroReminder", true)
    private val pomodoroLiveActivityPref = booleanPreference("isPomodoroLiveActivity", true)

    private val finishTimesPref = longPreference("finishTimes", 0L)

    var isTimerReminder by timerReminderPref
    var isTimerLiveActivity by timerLiveActivityPref
    var isPomodoroReminder by pomodoroReminderPref
    var isPomodoroLiveActivity by pomodoroLiveActivityPref
    private var finishTimes by finishTimesPref

    /**
     * Reads the stored value and writes it back plus one, so a count of 3 becomes 4. Because the
     * property is private, this is the only way outside code can change it.
     */
    fun incrementFinishTimes() {
        finishTimes++
    }

    override fun getSettings() = PreferenceStore.getCachedInstance("Pomodoro")
}
