/*
 * Handles the consent dialog's read-policy button. For a non-empty url it registers
 * DialogDismissCallbacks on the application, then opens LEGdprAssentReadActivity with the url and
 * an alert-style extra.
 */
package gdpr.consent

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.gdpr.LEGdprAssentReadActivity

class ReadPolicyClickListener(
    private val url: String?,
    private val activity: Activity,
    private val dialog: AlertDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (!url.isNullOrEmpty()) {

            // Registration comes before startActivity so the callbacks see the read activity's
            // creation; each click registers a new instance.
            val dismissCallbacks =
                DialogDismissCallbacks(activity, dialog)

            AlarmApplication.instance
                .registerActivityLifecycleCallbacks(dismissCallbacks)

            activity.startActivity(
                Intent(
                    activity,
                    LEGdprAssentReadActivity::class.java,
                )
                    .putExtra(
                        "ALERT_STYLE",
                        1,
                    )
                    .putExtra(
                        "URL",
                        url,
                    )
            )
        }
    }
}
