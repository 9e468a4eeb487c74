/*
 * Returns the host activity's ViewModel store, default creation extras or default factory, picked
 * by kind, so the dialog can share activity-scoped ViewModels; requireActivity throws if the
 * dialog is not attached.
 */
package alarm.ui

import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog

class ActivityViewModelSupplier(val dialog: AudioTimerDialog, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return dialog.requireActivity().viewModelStore
            }

            1 -> {
                return dialog.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return dialog.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
