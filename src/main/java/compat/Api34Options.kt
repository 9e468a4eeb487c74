package compat

import android.app.ActivityOptions
import android.os.Build

object Api34Options {
    /** From API 34 a PendingIntent sent from the app may start its activity from the background only when allowed so. */
    @JvmStatic
    fun adjust(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
