/*
 * Holds four shared constraint blocks, one per kind, each applied to a c_2 receiver. Kinds 0 and 1
 * tie it.d and it.g to the matching members of it.c, kind 2 ties it.d and calls c with it.c and
 * 0.5f, and any other kind calls b(c).
 */
package app.search.guide

import C1.c_2
import C1.n_2

class ConstraintLambda(val kind: Int) : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        when (kind) {
            0 -> {
                val it = constrainAs
                val left = it.d
                val anchor = it.c.d
                g0.j_2.m(left, anchor, 0.0f, 6)
                g0.j_2.m(it.f, it.c.f, 0.0f, 6)
                // Only kind 0 passes the "spread" value to e; the other kinds never call e.
                it.e(n_2("spread"))
                V4.n_2.i(it.g, it.c.g, 0.0f, 6)
            }

            1 -> {
                val it = constrainAs
                val left = it.d
                val anchor = it.c.d
                g0.j_2.m(left, anchor, 0.0f, 6)
                V4.n_2.i(it.g, it.c.g, 9.5f, 4)
            }

            2 -> {
                val it = constrainAs
                val left = it.d
                val anchor = it.c.d
                g0.j_2.m(left, anchor, 0.0f, 6)
                it.c(it.c, 0.5f)
            }

            else -> constrainAs.b(constrainAs.c)
        }
    }

    // Shared instances, one per kind.
    companion object {
        @JvmField
        val BOTTOM_EDGE = ConstraintLambda(0)

        @JvmField
        val BOTTOM_START = ConstraintLambda(1)

        @JvmField
        val START_CENTERED = ConstraintLambda(2)

        @JvmField
        val CENTERED = ConstraintLambda(3)
    }
}
