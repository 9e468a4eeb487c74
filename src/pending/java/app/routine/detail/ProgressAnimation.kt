/*
 * Runs a suspendable progress-and-advance cycle for a pager, written as a resumable state machine.
 * Before each suspending call, label is set to where the run should resume. Each run snaps
 * progressBar to the current page's fraction, animates it to the next page's fraction, and then,
 * unless on the last page, scrolls forward one page with scrollingState true during the scroll.
 * Any kind other than 0 first checks observedState and, when it is true, only stops the bar.
 * create copies the captured state into a fresh instance for each launch.
 */
package app.routine.detail

import anim.core.AnimationSpecs
import app.animation4.ProgressAnimatable
import app.coroutine.Resumable
import app.coroutine.SuspendBlock
import app.coroutine.SuspendMarker
import app.coroutines.LaunchScope
import app.core2.MutableValue
import app.logging.Loggers
import app.pager.PagerController
import app.pager.PagerPosition
import app.result.Results
import app.util3.Logger2

class ProgressAnimation(
    val progressBar: ProgressAnimatable,
    val pagerState: PagerController,
    val pages: List<*>,
    val observedState: MutableValue,
    val scrollingState: MutableValue,
    completion: Resumable?,
    val kind: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started. Resuming at a label the when does not list throws
     * IllegalStateException.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Resumable): Resumable {
        when (kind) {
            0 -> return ProgressAnimation(progressBar, pagerState, pages, observedState, scrollingState, completion, 0)
            else -> return ProgressAnimation(progressBar, pagerState, pages, observedState, scrollingState, completion, 1)
        }
    }

    /**
     * Each call builds a new instance through create, so label starts at 0 and separate runs do
     * not share progress.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val completion = p2 as Resumable
        return (create(scope, completion) as ProgressAnimation).invokeSuspend(Unit)
    }

    // Debug-only read of the current index state.
    private fun traceIndex() {
        if (Logger2.enabled) {
            val logger = Loggers.main
            (observedState.value as Number).toInt()
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                var step = label
                when (step) {
                    0 -> {
                        Results.throwOnFailure(result)
                        traceIndex()
                        // For example, with 4 pages and currentPage 1, the bar snaps to 0.25 and
                        // then animates to 0.5. An empty list makes the float division give NaN or
                        // Infinity rather than throw.
                        val start = pagerState.currentPage.toFloat() / pages.size
                        label = 1
                        if (progressBar.snapTo(start, this) === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    // A resume after suspension re-enters here; step then decides which of the
                    // following blocks still run.
                    1, 2, 3 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 1) {
                    traceIndex()
                    val target = (pagerState.currentPage + 1).toFloat() / pages.size
                    val spec = AnimationSpecs.tween(7000, 6, null)
                    label = 2
                    if (ProgressAnimatable.animateTo(progressBar, target, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                    step = 2
                }
                if (step == 2) {
                    traceIndex()
                    // On the last page, for example page 3 of 4, the bar ends at 1.0 and the run
                    // returns without touching scrollingState.
                    if (pagerState.currentPage + 1 >= pages.size) {
                        return Unit
                    }
                    scrollingState.value = true
                    traceIndex()
                    val nextPage = pagerState.currentPage + 1
                    label = 3
                    if (PagerPosition.scrollToPage(pagerState, nextPage, this) === suspended) {
                        return suspended
                    }
                }
                traceIndex()
                // Reached after a finished scroll, whether it suspended at label 3 or returned at
                // once.
                scrollingState.value = false
                return Unit
            }
            else -> {
                var step = label
                when (step) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // A true observedState stops the bar where it is and ends the run without
                        // snapping or scrolling.
                        if (observedState.value as Boolean) {
                            label = 1
                            if (progressBar.stop(this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        val start = pagerState.currentPage.toFloat() / pages.size
                        label = 2
                        if (progressBar.snapTo(start, this) === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    2, 3 -> Results.throwOnFailure(result)
                    // After a suspended scroll, scrollingState is cleared here; a scroll that
                    // returns at once clears it below.
                    4 -> {
                        Results.throwOnFailure(result)
                        scrollingState.value = false
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 2) {
                    val target = (pagerState.currentPage + 1).toFloat() / pages.size
                    val spec = AnimationSpecs.tween(7000, 6, null)
                    label = 3
                    if (ProgressAnimatable.animateTo(progressBar, target, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Also reached when resuming at label 3, so the scroll always follows a finished
                // animation.
                if (pagerState.currentPage + 1 < pages.size) {
                    scrollingState.value = true
                    val nextPage = pagerState.currentPage + 1
                    label = 4
                    if (PagerPosition.scrollToPage(pagerState, nextPage, this) === suspended) {
                        return suspended
                    }
                    scrollingState.value = false
                }
                return Unit
            }
        }
    }
}
