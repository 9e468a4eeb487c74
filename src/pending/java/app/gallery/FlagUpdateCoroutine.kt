package app.gallery

import app.items.ItemNode
import kotlin.jvm.internal.Ref

/**
 * Two-argument suspend block shared by several flow operators; [kind]
 * selects the behaviour and [target] is the captured object it works on.
 */
class FlagUpdateCoroutine(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Both arguments are ignored, and the result depends only on kind and target.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                return (target as RoutineViewModel).buildState()
            }
            1 -> {
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            else -> {
                val node = target as ItemNode
                val filter = node.filter
                // A node without a filter counts as accepted.
                return filter == null || filter.accepts(node)
            }
        }
    }
}
