@file:Suppress("ClassName")

package pomodoro.ui

import android.view.View
import app.calendar.ToggleSwitchView

/** Update of an embedded switch view (kind 1): the switch slides to [checked]. */
class ToggleSwitchUpdate(private val kind: Int, private val checked: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        (view as ToggleSwitchView).setCheckedState(checked, true)
    }
}
