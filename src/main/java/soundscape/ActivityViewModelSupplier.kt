package soundscape

import kotlin.jvm.functions.Function0
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog

class ActivityViewModelSupplier(
    @JvmField val dialog: SoundscapeDetailDialog,
    @JvmField val kind: Int,
) : Function0<Any> {
    // Each kind supplies one part of the activity-scoped view model setup; any other kind yields the dialog itself.
    override fun invoke(): Any {
        // Kinds 3 to 5 return the same objects as 0 to 2. requireActivity throws if the dialog is
        // not attached to an activity.
        return when (kind) {
            0 -> dialog.requireActivity().viewModelStore
            1 -> dialog.requireActivity().defaultViewModelCreationExtras
            2 -> dialog.requireActivity().defaultViewModelProviderFactory
            3 -> dialog.requireActivity().viewModelStore
            4 -> dialog.requireActivity().defaultViewModelCreationExtras
            5 -> dialog.requireActivity().defaultViewModelProviderFactory
            else -> dialog
        }
    }
}
