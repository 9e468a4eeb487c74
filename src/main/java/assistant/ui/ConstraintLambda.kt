package assistant.ui

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Shared Function1 instances for ConstraintLayout lambdas, selected by [kind].
 */
class ConstraintLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0, 2 and any value other than 1 all apply the same link, whatever their companion
     * names say. Kind 1 returns a number instead of Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top, 16.dp)
                Unit
            }

            // Integer division truncates toward zero. For example, 81 gives 40 and -81 gives -40.
            1 -> (p1 as Number).toInt() / 2

            2 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top, 16.dp)
                Unit
            }

            else -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top, 16.dp)
                Unit
            }
        }

    companion object {
        // Links the element's top to the parent's top with a margin of 16
        @JvmField
        val CONSTRAIN_TOP_START = ConstraintLambda(0)

        // Returns the given number halved
        @JvmField
        val HALF_SIZE = ConstraintLambda(1)

        // Links the element's top to the parent's top with a margin of 16
        @JvmField
        val CONSTRAIN_BOTTOM_END = ConstraintLambda(2)

        // Links the element's top to the parent's top with a margin of 16
        @JvmField
        val CONSTRAIN_CENTER = ConstraintLambda(3)
    }
}
