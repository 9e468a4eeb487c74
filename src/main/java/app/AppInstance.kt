package app

import life.enerjoy.alarm.app.AlarmApplication

/** The running application. */
object AppInstance {
    @JvmStatic
    fun get(): AlarmApplication = AlarmApplication.instance

    /** The same application, as the receivers call it (App.instance()). */
    @JvmStatic
    fun instance(): AlarmApplication = AlarmApplication.instance
}
