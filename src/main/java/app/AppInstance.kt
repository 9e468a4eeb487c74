package app

import life.enerjoy.alarm.app.AlarmApplication

/** The running application. */
object AppInstance {
    @JvmStatic
    fun get(): AlarmApplication = AlarmApplication.instance
}
