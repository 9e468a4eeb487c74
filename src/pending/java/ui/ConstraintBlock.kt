/*
 * Stateless block that links the given scope to its parent.
 */
package ui

import app.widget.compose.ConstraintScope

object ConstraintBlock : Function1<ConstraintScope, Unit> {
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.linkTo(constrainAs.parent)
    }
}
