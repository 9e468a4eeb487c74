/*
 * Runs one of the mood tracker dialog's answer actions, chosen by the integer given at
 * construction, so one class can back several buttons. Every branch records the answer with the
 * tracker except 2, which only dismisses the host dialog.
 */
package me

import vibration.VibrationController
import androidx.core.os.bundleOf
import galmetor.promo.BannerHelper
import app.galmetor.BannerScene as GalmeTorScene
import app.dialog.showDialog
import galmetor.promo.MentalTherapyTracker
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import life.enerjoy.alarm.main.library.mood.close.MoodCloseDialog
import app.ui.delay.MoodReasonFragment
import life.enerjoy.alarm.main.library.mood.galmetor.MoodTreatmentDialog

class MoodChoiceAction(private val host: MoodTreatmentDialog, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                MentalTherapyTracker.trackMoodTrackerAnswer(host.viewModel.source, "Yes")
                // The source must equal "HomePage" exactly; any other value, even one cased
                // differently, picks the library scene.
                val scene = if (host.viewModel.source == "HomePage") {
                    GalmeTorScene.HomeMoodTracker
                } else {
                    GalmeTorScene.LibraryMoodTracker
                }
                // The reason dialog gets delayShow and is shown before the detail dialog or link,
                // and the host is dismissed only after both.
                MoodReasonFragment().showDialog(bundleOf("delayShow" to true))
                if (BannerHelper.isDetailIntroEnabled) {
                    GalmeTorDetailDialog().showDialog(bundleOf("scene" to scene.name))
                } else {
                    com.bumptech.glide.openUrl(host.context, BannerHelper.buildAffiliateUrl(scene))
                }
                host.dismiss()
            }
            // Unlike 0, a No answer leaves the host open and shows the reason dialog with no
            // arguments.
            1 -> {
                MentalTherapyTracker.trackMoodTrackerAnswer(host.viewModel.source, "No")
                VibrationController.vibrate()
                MoodReasonFragment().showDialog()
            }
            2 -> {
                host.dismiss()
            }
            else -> {
                MentalTherapyTracker.trackMoodTrackerAnswer(host.viewModel.source, "Close")
                MoodCloseDialog().showDialog()
            }
        }
    }
}
