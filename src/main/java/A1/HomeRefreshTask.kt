package A1

import androidx.lifecycle.asFlow
import app.habit3.HabitRoutineRepository
import home.HomeScreenFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's start-up task, chosen by [kind]. Kind 9 keeps the home screen's day
 * data current: it loads it, then loads it again each time the habits or records change.
 */
class HomeRefreshTask(val kind: Int, val target: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screen = target as HomeScreenFragment
        screen.refresh()
        HabitRoutineRepository.widgetRefreshCount.asFlow().collect { screen.refresh() }
    }
}
