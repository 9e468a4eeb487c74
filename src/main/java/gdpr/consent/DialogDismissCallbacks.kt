/*
 * Ties a consent dialog to the policy-reading screen opened from it by watching every activity's
 * lifecycle while registered on the application. A newly created LEGdprAssentReadActivity receives
 * a dismiss Runnable. Its destruction unregisters these callbacks, and destruction of the host
 * activity dismisses the dialog.
 */
package gdpr.consent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.gdpr.LEGdprAssentReadActivity

class DialogDismissCallbacks(
    private val activity: Activity,
    private val dialog: AlertDialog,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(
        createdActivity: Activity,
        savedInstanceState: Bundle?,
    ) {
        if (createdActivity is LEGdprAssentReadActivity) {
            createdActivity.view = Runnable {
                dismissDialog()
            }
        }
    }

    override fun onActivityDestroyed(destroyedActivity: Activity) {
        if (destroyedActivity is LEGdprAssentReadActivity) {
            // After unregistering, later read screens no longer receive a dismiss Runnable from
            // this instance.
            AlarmApplication.instance
                .unregisterActivityLifecycleCallbacks(this)
        }

        if (destroyedActivity == activity) {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        // Skips the call while the host activity is finishing or once the dialog is hidden, so
        // repeated calls do nothing.
        if (!activity.isFinishing && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
