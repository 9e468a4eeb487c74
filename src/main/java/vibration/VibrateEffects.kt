package vibration

import android.os.Build
import android.os.VibrationEffect

/**
 * The haptic effects of the app's pickers: the end-of-range bump and the two drag ticks. null on
 * systems older than API 26, which have no VibrationEffect.
 */
object VibrateEffects {

    /** A short, strong pulse when a wheel or clock hand reaches its end. */
    fun createEndVibrateEffect(): VibrationEffect? =
        if (Build.VERSION.SDK_INT >= 26) VibrationEffect.createOneShot(30, 200) else null

    /** A light tick per step while dragging. */
    fun createDragVibrateEffect1(): VibrationEffect? =
        if (Build.VERSION.SDK_INT >= 26) VibrationEffect.createOneShot(10, 60) else null

    /** A softer double tick per step while dragging. */
    fun createDragVibrateEffect2(): VibrationEffect? =
        if (Build.VERSION.SDK_INT >= 26) {
            VibrationEffect.createWaveform(longArrayOf(0, 8, 30, 8), intArrayOf(0, 40, 0, 40), -1)
        } else {
            null
        }
}
