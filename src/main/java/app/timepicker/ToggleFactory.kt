/*
 * Builds a ToggleSwitchView for a given Context, so an instance can be passed wherever a (Context)
 * -> View factory is expected. Thumb and track sizes are base dp values multiplied by scale, so a
 * scale of 1.5 gives a 60 dp track. The initial checked state is applied without animation, and
 * then the change and intercept listeners are attached.
 */
package app.timepicker

import android.content.Context
import android.graphics.Color
import android.view.View
import app.calendar.ToggleSwitchView
import app.calendar.ToggleInterceptListener
import app.util.dp2px
import pomodoro.ui.ButtonCheckedListener

class ToggleFactory(
    private val scale: Float,
    private val checked: Boolean,
    private val interceptListener: ToggleInterceptListener?,
    private val listener: (isChecked: Boolean) -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val scale = this.scale
        val checked = this.checked
        val interceptListener = this.interceptListener
        val listener = this.listener

        return (ToggleSwitchView(context).apply {
            thumbRadius = (10 * scale).dp2px()
            thumbSize = (20 * scale).dp2px()
            trackWidth = (40 * scale).dp2px()
            trackHeight = (24 * scale).dp2px()
            trackOnBgColor = Color.parseColor("#34c759")
            applyAttributes()
            // This runs before checkedListener is set, so setting the initial state cannot reach
            // listener.
            setCheckedState(check = checked, withAnim = false)
            checkedListener = ButtonCheckedListener(1, listener)
            setToggleInterceptListener(interceptListener = interceptListener)
        })
    }
}
