package helpers

import life.enerjoy.alarm.app.AlarmApplication

/** The running application. */
val application: AlarmApplication
    get() = AlarmApplication.instance
