package chat

import android.provider.Settings
import app.context.AppContext

/** Settings of the AI chat page. */
object ChatSettings {
    /** Whether the chat animates: off when the system's animator duration scale is 0. */
    @JvmStatic
    val animationEnabled: Boolean
        get() = Settings.Global.getFloat(AppContext.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}
