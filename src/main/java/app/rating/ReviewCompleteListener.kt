package app.rating

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Receives the review-info request and launches the in-app review flow. When the
 * request failed or returned no info, it opens the store page if [allowFallback]
 * is set and dismisses the hosting dialog fragment.
 */
class ReviewCompleteListener(
    val activity: Activity,
    val allowFallback: Boolean,
    val fallbackShown: Boolean,
    val host: ReviewManager,
    val fragment: Fragment
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(reviewInfoTask: Task<ReviewInfo>) {
        val parent = RateManager
        // A finishing or destroyed activity gets neither the flow, the store fallback nor the
        // dismissal.
        if (activity.isFinishing || activity.isDestroyed) return
        // Taken before the flow is launched and handed to ReviewCallback along with the
        // completion.
        val startedAt = System.currentTimeMillis()
        if (!reviewInfoTask.isSuccessful) {
            if (allowFallback) parent.openStorePage(activity, fallbackShown)
            // Exceptions from the dismissal are swallowed so this path always returns normally.
            runCatching {
                if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
            }
            return
        }
        val flow = reviewInfoTask.result
        if (flow != null) {
            // The flow is launched through the Play review API (the first commit inlined its
            // confirmation-activity steps here).
            val flowCompletion = host.launchReviewFlow(activity, flow)
            flowCompletion.addOnCompleteListener(
                ReviewCallback(startedAt, activity, allowFallback, fallbackShown, fragment)
            )
        } else {
            if (allowFallback) parent.openStorePage(activity, fallbackShown)
            runCatching {
                if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
            }
        }
    }
}
