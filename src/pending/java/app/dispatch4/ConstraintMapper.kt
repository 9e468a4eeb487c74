/*
 * A function object chosen by mode: modes 0 and 1 both turn a Number argument into an Int. Any
 * other mode casts the argument to ConstrainScope, passes two of its fields to V4.n_2.i and
 * returns Unit.
 */
package app.dispatch4

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintMapper(private val mode: Int) : (Any?) -> Any? {
        companion object {
            val intValue = ConstraintMapper(0)
            val intValueAlt = ConstraintMapper(1)
            val chainConstraint = ConstraintMapper(2)
        }
        override operator fun invoke(p1: Any?): Any? {
            return when (mode) {
            // A null or non-Number argument throws here, and a fractional value is truncated.
            0 -> (p1 as Number).toInt()
            1 -> (p1 as Number).toInt()
            else -> {
                V4.n_2.i((p1 as ConstrainScope).g, (p1 as ConstrainScope).c.g, 0f, 6)
                Unit
            }
    }
}

}
