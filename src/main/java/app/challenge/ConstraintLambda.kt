package app.challenge

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint blocks that link the top of a reference to the top of its parent. */
object ConstraintLambda {
    /**
     * All three blocks are identical, so any of them pins only the top edge to the parent's top.
     */
    val START_CONSTRAINT: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }

    val END_CONSTRAINT: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }

    val CENTER_CONSTRAINT: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }
}
