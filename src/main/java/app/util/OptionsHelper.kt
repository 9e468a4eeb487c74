package app.util

import android.app.ActivityOptions
import android.os.Build

object OptionsHelper {
    /** The options, allowing the sent activity to start from the background (API 34+). */
    @JvmStatic
    fun allowBackgroundActivityStart(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
