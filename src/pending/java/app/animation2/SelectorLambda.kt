/*
 * A single Function1 type whose invoke picks its behaviour by index. The companion holds one
 * shared instance for each index from 0 to 15. The behaviours are: build a content transform, pass
 * values through, cast to Boolean, convert colors and packed pairs to and from vectors, return
 * zero sizes, halve and negate ints, return defaults, or keep only the high half of a packed
 * value. Any index outside 0 to 15 reaches the final branch.
 */
package app.animation2

import kotlin.jvm.internal.Lambda

class SelectorLambda(
    arity: Int,
    val index: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                value as Holder
                // Pairs a fade-in and a scale-in, each using 220 with G.d_2.s, against a fade-out
                // that uses 90.
                return androidx.compose.animation.a_2.c(
                    Transitions.fadeIn(G.d_2.s(220, 4, null), 2)
                        .plus(Transitions.scaleIn(G.d_2.s(220, 4, null), 4)),
                    Transitions.fadeOut(G.d_2.s(90, 6, null), 2),
                )
            }
            1 -> return value

            2 -> {
                // The cast throws for a non-Boolean value, so these indexes accept only booleans.
                value as Boolean
                return value
            }

            3,
            4,
            5,
            -> {
                value as Boolean
                return value
            }

            6 -> {
                // Converts the value with I0.d_2.x and then passes its components to G.p_2 in the
                // order alpha, i, h, f.
                val converted = H0.u.b((value as H0.u).a, I0.d_2.x)
                val lightness = H0.u.i(converted)
                val axisA = H0.u.h(converted)
                val axisB = H0.u.f(converted)
                val alpha = H0.u.e(converted)
                return G.p_2(alpha, lightness, axisA, axisB)
            }

            7 -> return value
            8 -> {
                // Splits the packed value into the two parts that b and c return. Case 9 joins
                // them back together through H0.q_2.j.
                val packed = (value as H0.S_2).a
                return G.n_2(H0.S_2.b(packed), H0.S_2.c(packed))
            }

            9 -> {
                value as G.n_2
                return H0.S_2(H0.q_2.j(value.a, value.b))
            }

            10 -> {
                value as G.q0_2
                return G.d_2.r(0.0f, 0.0f, 7, null)
            }
            11,
            12,
            -> {
                value as w1.l_2
                val zero = 0L
                // Both halves are zero, so the result is 0 whatever the input size.
                return w1.l_2((zero and 0xffffffffL) or (zero shl 32))
            }

            13,
            14,
            -> {
                value as Number
                // Integer division truncates toward zero. For example, 7 gives -3 and 8 gives -4.
                return Integer.valueOf(-value.toInt() / 2)
            }

            15 -> {
                value as G.q0_2
                return Transitions.defaultTransition
            }
            else -> {
                // For example, a value holding 5 high and 9 low returns 5 high and 0 low.
                value as w1.l_2
                // Keeps the high 32 bits and clears the low 32 bits.
                return w1.l_2(((value.a shr 32).toInt().toLong() shl 32) or (0L and 0xffffffffL))
            }
        }
    }

    /**
     * Each constant has arity 1 and an index that matches its branch in invoke.
     */
    companion object {
        @JvmField
        val CONTENT_TRANSFORM = SelectorLambda(1, 0)

        @JvmField
        val IDENTITY = SelectorLambda(1, 1)

        @JvmField
        val BOOLEAN_IDENTITY = SelectorLambda(1, 2)

        @JvmField
        val BOOLEAN_VALUE = SelectorLambda(1, 3)

        @JvmField
        val BOOLEAN_STATE = SelectorLambda(1, 4)

        @JvmField
        val BOOLEAN_FLAG = SelectorLambda(1, 5)

        @JvmField
        val COLOR_TO_VECTOR = SelectorLambda(1, 6)

        @JvmField
        val PASS_THROUGH = SelectorLambda(1, 7)

        @JvmField
        val PACKED_TO_VECTOR = SelectorLambda(1, 8)

        @JvmField
        val VECTOR_TO_PACKED = SelectorLambda(1, 9)

        @JvmField
        val DEFAULT_SPRING = SelectorLambda(1, 10)

        @JvmField
        val ZERO_SIZE = SelectorLambda(1, 11)

        @JvmField
        val ZERO_TARGET_SIZE = SelectorLambda(1, 12)

        @JvmField
        val HALF_NEGATIVE_OFFSET = SelectorLambda(1, 13)

        @JvmField
        val HALF_NEGATIVE_TARGET_OFFSET = SelectorLambda(1, 14)

        @JvmField
        val DEFAULT_TRANSITION = SelectorLambda(1, 15)
    }
}
