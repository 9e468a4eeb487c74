package app.tasks

import app.habit3.HabitRoutineRepository
import app.prefs.RoutinePrefs
import app.res.AppStrings
import app.toast.Toasts
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import life.enerjoy.alarm.R

/**
 * A block launched in a screen's or view model's scope, chosen by [kind]. Kind 5 (routine settings,
 * manual to automatic sorting) turns automatic sorting back on, refreshes the lists and closes the
 * settings; any other kind refreshes the habit lists.
 */
class ScopedTask(val kind: Int, val target: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                RoutinePrefs.autoSort = true
                HabitRoutineRepository.notifyDataChanged()
                Toasts.show(AppStrings.get(R.string.branching_suspend_lambda_text_02ff))
                (target as RoutineSettingsFragment).close()
            }
            else -> HabitRoutineRepository.notifyDataChanged()
        }
    }
}
