/*
 * Anchors a constrained element's top and start edges to the parent's, placing it in the top-start
 * corner.
 */
package app.challenge.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintLinker : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
