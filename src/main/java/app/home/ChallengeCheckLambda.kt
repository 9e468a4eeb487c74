/*
 * Suspending action whose scroll mode moves a lazy list to its last item, either animated or at
 * once. The two secondary constructors fix the mode. The activity-and-key form always throws when
 * invoked.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.MainActivity

typealias ItemList = List<*>

/**
 * The primary constructor is private, so mode can only be 0 or 1 and always matches the target and
 * payload types that invoke casts to.
 */
class ChallengeCheckLambda private constructor(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
    val animate: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: MainActivity, key: String) : this(0, activity, key, false)

    constructor(animate: Boolean, scrollState: LazyListState, items: ItemList) :
        this(1, scrollState, items, animate)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Mode 0 (the challenge deep-link prompt) needs names the first commit lacks; its body waits in
            // src/pending (ChallengeCheckLambda.2.kt) as runMode0.
            0 -> throw IllegalStateException("ChallengeCheckLambda mode 0 is not in the build")

            else -> {
                // These casts hold because only the scroll constructor produces a nonzero mode.
                // For an empty list, lastIndex is -1.
                val scrollState = target as LazyListState
                val items = payload as ItemList
                if (animate) {
                    // Int.MAX_VALUE asks for the largest offset into the last item, so the list
                    // settles as far down as it can scroll.
                    scrollState.animateScrollToItem(items.lastIndex, Int.MAX_VALUE)
                } else {
                    scrollState.scrollToItem(items.lastIndex, Int.MAX_VALUE)
                }
            }
        }
    }
}
