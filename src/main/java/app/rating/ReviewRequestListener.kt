package app.rating

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Answer of RateManager.requestReview's in-app review request: a granted review flow is
 * launched; otherwise, when needCheckHas is set, the store page opens instead (counted as a show
 * when showRateDialog is set).
 */
class ReviewRequestListener(
    private val activity: Activity,
    private val needCheckHas: Boolean,
    private val showRateDialog: Boolean,
    private val manager: ReviewManager,
    private val fragment: Fragment,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        } else if (needCheckHas) {
            RateManager.openStorePage(activity, showRateDialog)
        }
    }
}
