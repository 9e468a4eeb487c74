package motivation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.switchmap.GuideSubscribeViewModel
import app.switchmap.GuideSubscribeViewModel.WaitingDiscountTagStyle as WaitingDiscount
import config.RemoteConfig
import guide.subscribe.WaitingDiscount as ShowWaitingDiscount

// The rest of the first commit's class DispatchingSuspendLambda (its other cases) waits in
// src/pending/java/motivation/DispatchingSuspendLambda.2.kt; those go back into this class as they compile.

/**
 * Runs one of seventeen bodies chosen by caseIndex. The receiver and argument are cast to that
 * case's types, so a mismatched pair fails with ClassCastException.
 */
class DispatchingSuspendLambda(
    private val caseIndex: Int,
    private val capturedReceiver: Any?,
    private val capturedArg: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            7 -> {
                caseIndex7(capturedReceiver as GuideSubscribeViewModel, capturedArg as WaitingDiscount)
            }
            else -> throw IllegalStateException("DispatchingSuspendLambda case $caseIndex is not in the build")
        }
    }

    private suspend fun caseIndex7(receiver: GuideSubscribeViewModel, new: WaitingDiscount) {
        // The remote value is in seconds, with a default of 10.0. For example, 2.5 gives 2500 ms,
        // and toLong drops any fraction of a millisecond.
        val timing = RemoteConfig.getDouble("issue-8q1yzotl5", "waiting_discount_timing", 10.0)
        delay((timing * 1000).toLong())
        // the waiting discount page of this style (GuideSubscribeViewModel.purchaseState)
        receiver.purchaseState.emit(ShowWaitingDiscount(new))
    }
}
