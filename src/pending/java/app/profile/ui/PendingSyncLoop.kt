/*
 * Suspending loop that waits 3 seconds before its first step and then repeats every 3 seconds
 * while its scope is active. On each step it calls pagerState.f(pagerState.l() + 1) when
 * pagerState.a.i.a() is false and pagerState.k() exceeds a per-variant minimum.
 */
package app.profile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PendingSyncLoop(
    @JvmField val pagerState: R6.q_2,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        delay(3000L)
        // The first variant needs more than one page before advancing
        val minPageCount = if (variant == 0) 1 else 0
        while (true) {
            // With variant 0, k() must be 2 or more to advance; with any other variant, 1 or more
            // is enough.
            if (!pagerState.a.i.a() && pagerState.k() > minPageCount) {
                pagerState.f(pagerState.l() + 1)
            }
            // The activity check after each step ends the loop. delay also throws
            // CancellationException if the job is cancelled during a wait.
            if (!scope.isActive) break
            delay(3000L)
        }
    }
}
