package vibration

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.context.AppContext
import app.prefs.PreferenceStore

/**
 * The app's tap vibration: a short one-shot vibration on taps, switched by the "Vibrate" row of the
 * settings screen (on by default).
 */
object VibrationController {
    private val store: PreferenceStore get() = PreferenceStore.getCachedInstance("vibration")

    /** Whether taps vibrate. */
    var enabled: Boolean
        get() = store.getBoolean("vibrate_enabled", true)
        set(value) = store.putBoolean("vibrate_enabled", value)

    val instance: VibrationController get() = this

    /** A 20 ms vibration at the default strength, when the setting is on. */
    @JvmStatic
    fun vibrate() {
        if (!enabled) return
        val vibrator = AppContext.get().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The same short vibration, for a tap on a switch. */
    @JvmStatic
    fun tick() = vibrate()

    /** The same short vibration, for selection changes. */
    @JvmStatic
    fun performHapticFeedback() = vibrate()
}
