package app.core

import android.app.Application
import life.enerjoy.alarm.app.AlarmApplication

/** The running application, for code that has no Context of its own. */
object AppGlobals {
    @JvmStatic
    fun application(): Application = AlarmApplication.instance

    @JvmStatic
    fun gson(): com.google.gson.Gson = GsonHolder.gson
}
