/*
 * A three-argument lambda with three behaviours chosen by kind. Kind 0 measures with the incoming
 * constraints and lays out at the placeable's size with an A0.v_2 placement block built from
 * capture. Kind 1 returns capture between c0 and p(false) calls on the composer. Any other kind
 * derives two bounds from the constraints, may pass a size to capture's a.I, then measures and
 * lays out at the placeable's size.
 */
package app.animation2

import kotlin.jvm.internal.Lambda

class MeasureLambda(
    val capture: Any?,
    val kind: Int,
) : Lambda<Any?>(3), xb.c_2 {
    override fun a(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        when (kind) {
            0 -> {
                val measureScope = scope as X0.Q_2
                val clampedConstraints = (measurable as X0.N_2).y((constraints as w1.a_2).a)
                return X0.Q_2.H(
                    measureScope,
                    clampedConstraints.a,
                    clampedConstraints.b_3,
                    A0.v_2(2, clampedConstraints, capture as AlignmentHolder),
                )
            }

            1 -> {
                scope as G.q0_2
                val composer = measurable as n0.s_2
                (constraints as Number).toInt()
                composer.c0(955869654)
                val result = capture as G.C0_2
                composer.p(false)
                return result
            }
            else -> {
                val measureScope = scope as X0.Q_2
                val measurableValue = measurable as X0.N_2
                val constraintValue = (constraints as w1.a_2).a
                // A side that w1.a_2.d or w1.a_2.c rejects falls back to Int.MIN_VALUE.
                val maxWidth =
                    if (w1.a_2.d(constraintValue)) w1.a_2.h(constraintValue) else Int.MIN_VALUE
                var maxHeight = Int.MIN_VALUE
                if (w1.a_2.c(constraintValue)) {
                    maxHeight = w1.a_2.g(constraintValue)
                }
                val constrainedSize =
                    if (j6.l_2.i(maxWidth) && j6.l_2.i(maxHeight)) M5.g_2(
                        maxWidth,
                        maxHeight
                    ) else null
                if (constrainedSize != null) {
                    (capture as L5.h_2).a.I(constrainedSize)
                }
                // Measuring happens after I, with the original constraints and not the derived
                // bounds.
                val contentPlaceable = measurableValue.y(constraintValue)
                return X0.Q_2.H(
                    measureScope,
                    contentPlaceable.a,
                    contentPlaceable.b_3,
                    A1.s_2(contentPlaceable, 5),
                )
            }
        }
    }
}
