/*
 * Returns a ViewModel setting from the dialog's hosting activity, chosen by id: its store, default
 * creation extras or default factory. Any other id returns the dialog itself.
 */
package ui.viewmodel.factory

import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog

class ActivityOwnerLambda(
    private val dialog: MeditationDetailDialog,
    private val id: Int
) : () -> Any {

    /**
     * `requireActivity` throws `IllegalStateException` if the dialog is not attached to an
     * activity.
     */
    override fun invoke(): Any = when (id) {
        // Factory for ViewModelStore
        0 -> dialog.requireActivity().viewModelStore
        // Factory for CreationExtras
        1 -> dialog.requireActivity().defaultViewModelCreationExtras
        // Factory for ViewModelProvider.Factory
        2 -> dialog.requireActivity().defaultViewModelProviderFactory
        // Ids 3 to 5 return the same values as ids 0 to 2.
        3 -> dialog.requireActivity().viewModelStore
        4 -> dialog.requireActivity().defaultViewModelCreationExtras
        5 -> dialog.requireActivity().defaultViewModelProviderFactory
        // The dialog itself is the owner
        else -> dialog
    }
}
