package app.util

import life.enerjoy.alarm.app.AlarmApplication

/** The running application, for code that has no Context of its own. */
object ComposeHelpers {
    fun getApplicationInstance(): AlarmApplication = AlarmApplication.instance
}
