/*
 * Builds a ToggleSwitchView from a Context, with all sizes multiplied by scale, the given initial
 * checked state, and onChanged wired to check changes through ButtonCheckedListener.
 */
package pomodoro.ui

import android.content.Context
import android.graphics.Color
import app.calendar.ToggleSwitchView
import app.util.DensityUtils

class SwitchFactory(
    @JvmField val scale: Float,
    @JvmField val checked: Boolean,
    @JvmField val onChanged: (Boolean) -> Unit,
) : (Context) -> ToggleSwitchView {
    override fun invoke(ctx: Context): ToggleSwitchView {
        val v = ToggleSwitchView(ctx)
        v.apply {
            // At scale 1, the thumb radius is 10 dp, the thumb size is 20 dp and the track is 40
            // by 24 dp. At scale 1.5, these become 15, 30 and 60 by 36 dp, each converted to
            // pixels.
            setThumbRadius(DensityUtils.dpToPx(10 * scale))
            setThumbSize(DensityUtils.dpToPx(20 * scale))
            setTrackWidth(DensityUtils.dpToPx(40 * scale))
            setTrackHeight(DensityUtils.dpToPx(24 * scale))
            setTrackOnBgColor(Color.parseColor("#34c759"))
            init()
            setChecked(checked, false)
            setOnCheckedChangeListener(ButtonCheckedListener(0, onChanged))
            setToggleInterceptListener(null)
        }
        return v
    }
}
