/*
 * A callback whose action is chosen by kind. Kind 0 dismisses the detail dialog. Any other kind
 * takes a HabitItemData, clears the all-done animation flag and, at most once per flag, opens the
 * task timer.
 */
package app.habit.detail

import app.habit3.HabitRoutineRepository
import app.util3.Logger2
import debug.DebugFlags
import habit.model.HabitItemData

import kotlin.jvm.functions.Function1

class HabitDetailAction(val fragment: HabitDetailFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = p1 as String
                if (DebugFlags.enabled) {
                    Logger2
                }
                fragment.dismiss()
                Unit
            }
            else -> {
                val item = p1 as HabitItemData
                fragment.getDetailViewModel().allDoneAnimFlag.value = false
                // showDetailOnResume is set by handleHabitToggle when a timer-mode habit is
                // completed. Clearing it before opening the timer stops a later invoke from
                // opening it again.
                if (fragment.showDetailOnResume) {
                    fragment.showDetailOnResume = false
                    // The lambda runs when the timer finishes: it marks the habit complete, then
                    // calls notifyDataChanged on the repository.
                    fragment.getDetailViewModel().showTaskTimer(item, "detailpage") { HabitRoutineRepository.completeHabit(item, true); HabitRoutineRepository.notifyDataChanged() }
                }
                Unit
            }
        }
    }
}
