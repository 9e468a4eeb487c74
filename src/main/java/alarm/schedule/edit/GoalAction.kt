package alarm.schedule.edit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The goal row's tap (kind 0): turns the goal on ([enabledState] true) so its settings show.
 * [scope] is the editor's coroutine scope the row's actions share.
 */
class GoalAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val enabledState: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = true
    }
}
