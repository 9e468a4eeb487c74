package app.actions2

import androidx.lifecycle.viewModelScope
import app.animation4.DiscoverVideoFragment
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.dialog.TimingStrategy
import app.gallery.StreakSuspendTask
import home.HomeViewModel
import app.session.SwitchTask
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import project50.Project50PopupFragment

/**
 * Flavor 0 shows a discover plan (routine), any other flavor a discover video.
 */
class DiscoverEntry(@JvmField val id: String, val sharedViewModel: HomeViewModel, val flavor: Int) : TimingStrategy {
    var callback: (() -> Any?)? = null
    init {
        // Every non-zero flavor gets the video callback, flavor 0 the plan callback
        if (flavor != 0)
            callback = SwitchTask(2)
        else
            callback = SwitchTask(1)
    }

    /**
     * Shows the discover plan or video and returns the target name.
     */
    override fun getTarget():String{
        if (flavor == 0) {
            DiscoverDetailDialog().also {
                // The shared view model is marked as showing a dialog before the plan dialog
                // opens.
                sharedViewModel.dialogState.value = true
                it.show2(bundleOf("routine_id" to id))
            }
            return "DiscoverDetail"
        } else {
            // Only the video path marks Project50PopupFragment as dismissed; the plan path leaves
            // it untouched.
            Project50PopupFragment.isDismissed = true

            sharedViewModel.viewModelScope.launch { StreakSuspendTask(16).invoke(null) }

            DiscoverVideoFragment().also {
                sharedViewModel.dialogState.value = true
                it.show2(bundleOf("enterId" to id))
            }
            return "DiscoverVideo"
        }
    }
    /**
     * Every non-zero flavor reports the video id, matching the else branch of getTarget.
     */
    override fun getId(): String{
        if(flavor == 0)
            return "DiscoverPlan"
        return "DiscoverVideoPlan"
    }
    /**
     * Runs the callback once the target has been handled.
     */
    override fun setResult(result: String?) {
        // Runs for any result, null included, and does nothing if callback has been set to null.
        callback?.invoke()
    }

    /**
     * Always ready, so discover entries carry no pre-check, unlike PromoEntry and PopupEntry.
     */
    override suspend fun resolve(): Any? {
        return true
    }
}
