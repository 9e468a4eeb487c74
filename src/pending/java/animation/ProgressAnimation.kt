/*
 * Suspends while moving a Float animatable toward a target drawn from a shared state, with the
 * mode set by kind. Kind 0 aims at the numeric progress value. Kind 1 toggles between 0 and 1.
 * Other kinds read an IconKind to reset, to add a turn, or to call g on the animatable.
 */
package animation

import G.c_2
import G.d_2
import G.y_2
import app.core2.O0_2
import player.IconKind
import ui.Easings

suspend fun progressAnimation (
    kind: Int,
    progressState: O0_2<*>,
    animatable: c_2<Float, *>
) {
    when (kind) {
        0 -> {
            // The state must hold a Number, and its float value becomes the target unchanged.
            val number8 = progressState.value as Number
            val value = number8.toFloat()
            val myFloat = value
            val animationSpec = d_2.s(600, 6, null)
            animatable.d(
                myFloat,
                animationSpec
            )

        }

        1 -> {
            val sorted = progressState.value as Boolean
            // False targets 0f and true targets 1f, both with specs built from the same 200 and 6
            // arguments.
            if (!sorted) {
                val number7 = 0f
                val novoHolderNovoHolder2 = d_2.s(200, 6, null)
                animatable.d(
                    number7,
                    novoHolderNovoHolder2
                )
            } else {
                val number6 = 1f
                val novoHolderNovoHolder3 = d_2.s(200, 6, null)
                animatable.d(
                    number6,
                    novoHolderNovoHolder3
                )
            }
        }

        else -> {
            val ordinal2 = (progressState.value as IconKind).ordinal

            val a2 = animatable

            if (ordinal2 == 0) {
                // The reset is skipped when the current value is already exactly 0f.
                val value2 = a2.e() as Number

                // Turns back to the start position
                if (value2.toFloat() != 0f) {
                    val number5 = 0f
                    val novoHolderNovoHolder4 = d_2.s(500, 2, Easings.smooth)
                    animatable.d(
                        number5,
                        novoHolderNovoHolder4
                    )

                }
            } else if (ordinal2 == 1) {
                // Keeps rotating one full turn after another
                val value3 = a2.e() as Number
                // The target is one turn past the current value, so 90 becomes 450, and each new
                // call adds another 360 from wherever the value stands.
                val number4 = value3.toFloat() + 360f

                val number3 = number4
                val targetValue200 = 6666

                val targetValue3 = d_2.s(targetValue200, 2, y_2.d)
                val c10 = d_2.o(targetValue3, 4)

                a2.d(
                    number3,
                    c10
                )

            } else if (ordinal2 == 2) {
                a2.g()
            } else {
                // Any ordinal above 2 throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
