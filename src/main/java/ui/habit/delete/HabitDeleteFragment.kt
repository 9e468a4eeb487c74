/*
 * Dialog fragment that reads a habit id from its arguments, loads the matching habit from
 * HabitRoutineRepository and hosts HabitDeleteScreen in a ComposeView, passing itself so the
 * screen can close it.
 */
package ui.habit.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dialog.BaseDialogFragment
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.R

class HabitDeleteFragment : BaseDialogFragment() {

    override fun getScreenName(): String = "HabitDelete"

    override fun getTheme(): Int = R.style.MiddleDialogTheme

    override fun getWindowAnimations(): Int {
        return R.style.WindowDialogAnim_FadeInFadeOut
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing arguments bundle or a missing key both end up as id 0, which is then looked up
        // like any other id.
        val habitId = arguments?.getLong("habitId", 0L)

        val habit = HabitRoutineRepository.getHabitById(habitId ?: 0L)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                HabitDeleteScreen(habit = habit, fragment = this@HabitDeleteFragment)
            }
        }
    }

    companion object {

    }
}
