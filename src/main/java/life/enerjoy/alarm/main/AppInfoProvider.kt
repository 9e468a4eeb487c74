package life.enerjoy.alarm.main

import app.util3.AppInfo

/** Loads the app's run environment into AppInfo.environment. */
object AppInfoProvider {
    fun get(): AppInfo.Environment? {
        val type = AppInfo.getSettings().getInt("environment_type", -1)
        AppInfo.environment = if (type < 0) null else AppInfo.Environment(type)
        return AppInfo.environment
    }
}
