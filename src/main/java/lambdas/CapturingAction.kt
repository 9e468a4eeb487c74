package lambdas

import androidx.compose.runtime.State
import app.home.MainTab
import tabs.BottomTabs

/**
 * Lambdas of the compiled screens, by [kind]: 11 tells whether a guide video has stopped ([second]
 * is the player's playing state); 14 is a bottom tab's click: the tab ([second]) goes to the tab
 * events of [first].
 */
class CapturingAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> (second as State<*>).value != true
        else -> {
            (first as BottomTabs).tabEvents.value = second as MainTab
            Unit
        }
    }
}
