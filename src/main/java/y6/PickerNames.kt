package y6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import picker.PickerRange
import picker.VolumeWheelPicker

/** Composables in their lowered call form: composer, changed flags and default mask last. */
object Pickers {
    /** VolumeWheelPicker; default mask bit 4 takes the default [initialOffset] 0. */
    @JvmStatic
    fun volumeWheelPicker(
        modifier: Modifier,
        range: PickerRange,
        onScrollStart: () -> Unit,
        onScrollEnd: () -> Unit,
        scrollEnabled: Boolean,
        initialOffset: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        VolumeWheelPicker(modifier, range, onScrollStart, onScrollEnd, scrollEnabled, if (defaults and 16 != 0) 0.0f else initialOffset)
    }
}
