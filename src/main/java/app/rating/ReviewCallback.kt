/*
 * Finishes an in-app review request by timing it from startTime, then either opens the store page
 * or counts a prompt, and dismisses the fragment if it is a dialog.
 */
package app.rating

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.fragment.app.DialogFragment

class ReviewCallback(
	private val startTime: Long,
	private val activity: Activity,
	private val openStore: Boolean,
	private val countShow: Boolean,
	private val fragment: Fragment,
) : OnCompleteListener<Void> {
	override fun onComplete(task: Task<Void>) {
		val delta = System.currentTimeMillis() - startTime
		// For example, with startTime 0, a completion at 600 ms with a live activity opens the
		// store if openStore is set. At 1500 ms, or with a finishing activity, only countShow
		// matters.
		if (delta < 1000 && !activity.isFinishing && !activity.isDestroyed) {
			if (openStore)
				RateManager.openStorePage(activity, countShow)
		} else
			if (countShow)
				RateManager.recordShow()
		runCatching { if (fragment is DialogFragment) fragment.dismissAllowingStateLoss() }
	}
}
