/*
 * Constraint block that pins a reference's top, start and end to its parent, shared as a single
 * instance so composition can remember and reuse it.
 */
package app.dispatch

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainCenterLambda : Function1<ConstrainScope, Unit> {
    // links top, start and end to the parent
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainCenterLambda()
    }
}
