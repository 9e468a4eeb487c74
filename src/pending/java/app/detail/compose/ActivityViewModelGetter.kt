/*
 * Returns, by kind, the dialog's activity's view-model store (0, 3), default creation extras (1,
 * 4) or default factory (2, 5), and the dialog itself for any other kind.
 */
package app.detail.compose

import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog

class ActivityViewModelGetter(
    private val dialog: WorkoutDetailDialog,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 3 -> dialog.requireActivity().viewModelStore
            1, 4 -> {dialog.requireActivity().defaultViewModelCreationExtras}
            2, 5 -> {dialog.requireActivity().defaultViewModelProviderFactory}
            else -> dialog
        }
    }
}
