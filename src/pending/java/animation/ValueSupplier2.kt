/*
 * Derives one value from a single state object, with the reading chosen by kind. Depending on kind
 * it returns a progress fraction capped at 1, a navigation item for the current route, a resolved
 * operation, a filtered route list, an icon value, or the state value itself.
 */
package animation

import app.navigation.i_2
import debug.DebugFlags
import app.util3.Logger2
import app.model.extra.OpType
import app.core2.O0_2
import player.IconKind
import app.progress2.ProgressData
import app.fade.GuideHomeChoice
import app.fade.NavigationItems
import kotlin.math.min

class ValueSupplier2 (
    val state: O0_2<*>,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                val progressData = state.value as ProgressData
                // For example, progress 750 of target 2000 gives 0.375, while 2500 of 2000 gives
                // 1.25, which min caps to 1.
                val value = progressData.progress.toFloat() / progressData.target
                val min = min(1f, value)
                return min
            }

            1 -> {
                val navBack = state.value as i_2?
                val string = navBack?.b?.b_3?.f ?: ""

                if (DebugFlags.enabled) {
                    Logger2.instance.javaClass
                }

                // An empty string, from a null anywhere in the chain, skips the page log but is
                // still looked up and falls back to GUIDE_HOME when no item matches.
                if (string.length > 0) {
                    val crashlytics = com.bumptech.glide.c_2.w()
                    val format = "page viewed: $string"
                    crashlytics.a.b(format)
                }

                return NavigationItems.itemsByKey[string] ?: GuideHomeChoice.GUIDE_HOME
            }

            2 -> {
                val item = state.value as OpType

                return item.resolve()
            }

            3 -> {
                val list = state.value as List<i_2>
                return list.filter { sequence ->
                    val navBack = sequence as i_2
                    navBack.b.a == "composable"
                }
            }

            4 -> {
                val item = state.value as IconKind

                // The icon depends on the current player state
                return when (item.ordinal) {
                    // Ordinals 0 and 2 share one value, so only ordinal 1 changes the result.
                    0 -> 0x7f0800a5
                    1 -> 0x7f0800a4
                    2 -> 0x7f0800a5
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                val item = state.value as G0.b

                return item
            }
        }

        // Kind 5 and every unlisted kind return the state value unchanged after the cast.
        val item = state.value as G0.b

        return item
    }
}
