/*
 * Subtracts each delta from the shared ref and passes the new remainder to internalScope; both
 * variants do the same.
 */
package ui.motion.fling

import kotlin.jvm.internal.Ref

class ScrollDeltaAction(
    val ref: Ref.FloatRef,
    val internalScope: (Float) -> Unit,
    val variant: Int,
) : (Float) -> Unit {

    override fun invoke(p1: Float) {
        when (variant) {
            0 -> {
                ref.element -= p1
                internalScope(ref.element)
            }
            else -> {
                ref.element -= p1
                internalScope(ref.element)
            }
        }
    }
}
