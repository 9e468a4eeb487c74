package mainsetup

import app.locale.LanguageManager
import app.sync.HabitSyncManager
import life.enerjoy.alarm.app.AlarmApplication

/** Set-up that runs only in the main process (AlarmApplication.onCreateSetup). */
object MainProcessSetup {
    /** Applies the chosen app language to the application. */
    fun initModules() {
        LanguageManager.applyLocale(AlarmApplication.instance)
    }

    /** Starts the account-data sync observers (and the start-up sync). */
    fun initServices() {
        HabitSyncManager.initObservers()
    }
}
