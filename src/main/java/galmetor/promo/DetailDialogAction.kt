/*
 * Runs one of two actions for the detail dialog, chosen by kind.
 */
package galmetor.promo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import app.util.Helpers
import config.RemoteConfig
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog

class DetailDialogAction(
    val dialog: GalmeTorDetailDialog,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 logs the click to analytics, builds an event message from the scene's
            // trackingId and the remote testcase for the Crashlytics instance, then opens the
            // affiliate link built for the dialog's scene; any other kind dismisses the dialog.
            0 -> {
                val scene = dialog.scene
                AnalyticsHelper.logEvent("cross_mental_therapy_introduction_button_clicked")
                val params = mapOf(
                    "Timing" to scene.trackingId,
                    "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                )
                val message = Helpers.buildEventMessage(
                    "Cross_MentalTherapy_IntroductionPage_Clicked", "event: ",
                    "Cross_MentalTherapy_IntroductionPage_Clicked", "message", params
                )
                FirebaseCrashlytics.getInstance().a.b(message)
                com.bumptech.glide.openUrl(dialog.requireContext(), BannerHelper.buildAffiliateUrl(dialog.scene))
            }
            else -> dialog.dismiss()
        }
    }
}
