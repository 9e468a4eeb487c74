package app.rating

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

/**
 * Receives the review-info request and launches the in-app review flow. When the
 * request failed or returned no info, it opens the store page if [allowFallback]
 * is set and dismisses the hosting dialog fragment.
 */
class ReviewCompleteListener(
    val activity: Activity,
    val allowFallback: Boolean,
    val fallbackShown: Boolean,
    val host: na.b,
    val fragment: Fragment
) : OnCompleteListener<u8.a_2> {

    override fun onComplete(reviewInfoTask: Task<u8.a_2>) {
        val parent = RateManager.instance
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
                if (fragment is x2.n_2) fragment.e0()
            }
            return
        }
        val flow = reviewInfoTask.result
        if (flow != null) {
            val flowResult = flow as u8.b
            // When flowResult.b is set, no activity is started and the flow counts as already
            // complete.
            val flowCompletion = if (flowResult.b) {
                Tasks.forResult(null as Void?)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", flowResult.a)
                intent.putExtra(
                    "window_flags",
                    activity.window.decorView.windowSystemUiVisibility
                )
                val source = TaskCompletionSource<Void?>()
                val handler = host.c as Handler
                // Only the result receiver holds source, so flowCompletion finishes only when the
                // receiver completes it.
                intent.putExtra("result_receiver", u8.c_2(handler, source))
                activity.startActivity(intent)
                source.task
            }
            flowCompletion.addOnCompleteListener(
                ReviewCallback(startedAt, activity, allowFallback, fallbackShown, fragment)
            )
        } else {
            if (allowFallback) parent.openStorePage(activity, fallbackShown)
            runCatching {
                if (fragment is x2.n_2) fragment.e0()
            }
        }
    }
}
