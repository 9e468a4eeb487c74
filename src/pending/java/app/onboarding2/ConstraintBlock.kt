/*
 * Holds ten shared placement lambdas that differ only by kind: invoke switches on kind and passes
 * fixed numbers to calls on the given C1.c_2 scope and on its c property. Kinds 1 and 2 and any
 * kind outside 0 to 8 run the same two 0.5f calls, so several companion instances behave
 * identically.
 */
package app.onboarding2

import C1.n_2
import g0.j_2

/**
 * kind is fixed at construction and selects the branch in invoke on every call; the companion
 * object creates one instance for each value from 0 to 9.
 */
class ConstraintBlock(@JvmField val kind: Int) : Function1<C1.c_2, Unit> {
        override fun invoke(scope: C1.c_2) {
                when (kind) {
                        0 -> {
                                val parent = scope.c
                                val margin = 8f
                                // The same margin value goes to both j_2.m calls, pairing d with
                                // parent.d and f with parent.f, so changing it moves both; the
                                // trailing 4 is passed unchanged each time.
                                j_2.m(scope.d, parent.d, margin, 4)
                                j_2.m(scope.f, parent.f, margin, 4)
                                scope.e(n_2("spread"))
                        }
                        1 -> {
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.5f)
                        }
                        2 -> {
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.5f)
                        }
                        3 -> {
                                val parent = scope.c
                                j_2.m(scope.f, parent.f, 36f, 4)
                                // Kind 3 mixes a j_2.m call on f with 36f and a V4.n_2.i call on g
                                // with 20f, so its two offsets differ, unlike kind 4, which passes
                                // 16f to both.
                                V4.n_2.i(scope.g, parent.g, 20f, 4)
                        }
                        4 -> {
                                val parent = scope.c
                                val margin = 16f
                                j_2.m(scope.f, parent.f, margin, 4)
                                V4.n_2.i(scope.e, parent.e, margin, 4)
                        }
                        5 -> {
                                scope.a(scope.c, 0.5f)
                                // Kinds 5 to 8 keep the first value at 0.5f and change only the
                                // second: 0.61f, 0.65f, 0.75f and 0.86f in kind order.
                                scope.c(scope.c, 0.61f)
                        }
                        6 -> {
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.65f)
                        }
                        7 -> {
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.75f)
                        }
                        8 -> {
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.86f)
                        }
                        else -> {
                                // Reached by kind 9 (centerBias50Third) and by any other unlisted
                                // kind; it matches kinds 1 and 2 exactly.
                                scope.a(scope.c, 0.5f)
                                scope.c(scope.c, 0.5f)
                        }
                }
        }

        // shared instances, one per constraint kind
        companion object {
                @JvmField val spreadChain = ConstraintBlock(0)
                @JvmField val centerBias50 = ConstraintBlock(1)
                @JvmField val centerBias50Second = ConstraintBlock(2)
                @JvmField val inset36 = ConstraintBlock(3)
                @JvmField val inset16 = ConstraintBlock(4)
                @JvmField val bias61 = ConstraintBlock(5)
                @JvmField val bias65 = ConstraintBlock(6)
                @JvmField val bias75 = ConstraintBlock(7)
                @JvmField val bias86 = ConstraintBlock(8)
                @JvmField val centerBias50Third = ConstraintBlock(9)
        }
}
