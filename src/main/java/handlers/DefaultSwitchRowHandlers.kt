package handlers

import app.calendar.ToggleInterceptListener
import app.calendar.ToggleSwitchView

/** The switch rows' default intercept listener: it holds no tap back (the row's onCheckedChange decides). */
class DefaultSwitchRowHandlers(val kind: Int) : ToggleInterceptListener {
    override fun onInterceptToggle(view: ToggleSwitchView, toChecked: Boolean): Boolean = false
}
