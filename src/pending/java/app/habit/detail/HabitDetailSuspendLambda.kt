/*
 * Decides what toggling a habit from the detail page does. Completing a count-mode habit opens the
 * keyboard popup. Completing a timer-mode habit only sets showDetailOnResume for
 * HabitDetailAction.
 */
package app.habit.detail

import app.ui.callbacks.SettingsAction
import habit.model.HabitItemData

internal suspend fun HabitDetailFragment.handleHabitToggle(item: HabitItemData, complete: Boolean, callback: (Boolean) -> Unit) {
    if (complete && item.isCountMode) {
        getDetailViewModel().showKeyboardPopup(item, "detailpage", SettingsAction(this, complete, callback))
    } else if (complete && item.isTimerMode) {
        showDetailOnResume = true
        callback(true)
    } else {
        // Unchecking stores false here, so dismiss reports the habit only after a completion.
        pendingRefresh = complete
        val viewModel = getDetailViewModel()
        requireActivity()
        viewModel.completeHabit(item, complete, "detailpage", true)
        callback(true)
    }
}
