package app.list

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.sync3.SyncProgressController
import app.ui.callbacks.ProgressCallbacks
import app.util.AppUtils
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.R

/**
 * Fragment result listener of the settings screen.
 *
 * kind 0 clears the dialog keys on the activity's fragment manager;
 * any other kind resets the progress message and starts the config sync.
 */
class SettingsResultListener(
    val fragment: SettingsFragment,
    val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The branch depends only on the kind given at construction; requestKey and result are not
        // read.
        when (kind) {
            0 -> {
                // When the fragment has no activity, these calls are skipped.
                fragment.activity?.supportFragmentManager?.clearFragmentResult("Confirm")
                fragment.activity?.supportFragmentManager?.clearFragmentResult("NeedConfirm")
                fragment.activity?.supportFragmentManager?.clearFragmentResult("Cancel")
            }
            else -> {
                // The message is set at 0% before the sync starts, so it shows before the first
                // progress callback.
                fragment.settingsViewModel.alert.value =
                    ProgressCallbacks.Message(AppUtils.getStringRes(R.string.syncing_progress, 0))
                val controller = SyncProgressController(
                    fragment,
                    null,
                    syncProgressCallback(fragment)
                )
                val onFinish = SettingsEventHandler(fragment, 0)
                controller.start(onFinish)
            }
        }
    }
}
