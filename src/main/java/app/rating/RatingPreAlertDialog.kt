package app.rating

import android.os.Bundle
import android.support.v4.media.session.AppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.res.AppStrings
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.main.profile.web.start

/**
 * The rating dialog (the first commit's AppUtils.RateDialogContent): after picking stars, 4-5 stars
 * ask for a review (falling back to the store page), fewer stars open the feedback page.
 */
class RatingPreAlertDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            AppUtils.RateDialogContent(
                onRate = { AnalyticsHelper.logEvent("rating_prealert_rating_clicked") },
                onDismiss = {
                    RateManager.requestReview(this@RatingPreAlertDialog, showRateDialog = true)
                    dismiss()
                },
                onFeedback = {
                    FeedbackWebActivity.start(requireContext(), AppStrings.getString(2131953736))
                    dismiss()
                },
                onPositiveAction = { dismiss() },
            )
        }
    }

    override fun getScreenName(): String = "RateAlertDialog"
}
