/*
 * Implements a two-argument callback whose three captured owners are cast differently in each
 * branch, selected by type. Type 0 receives a number and a SubtaskData item and launches a
 * coroutine in the captured scope that constructs a SuspendWorkerBlock from the view model, the
 * item and the GoalTimerFragment. Type 1 is a composable body: it lays out the captured content
 * under a modifier whose positioning callback writes the coordinates into a captured state. Any
 * other type passes the color state's current value, through j0.z_2.a.a, to content built from
 * owner1 and owner2.
 */
package app.habit

import alarm.schedule.repeat.SubtaskData
import app.habit.detail.HabitItemViewModel
import app.ui.callbacks.SuspendWorkerBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core2.Z_2

class ComposeContentLambda(
    private val owner: Any,
    private val owner1: Any,
    private val owner2: Any,
    private val type: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(
        p1: Any,
        p2: Any
    ) {
        when (type) {
            0 -> {
                (p1 as Number).toInt()
                val item = p2 as SubtaskData
                val scope = owner as CoroutineScope
                val viewModel = owner1 as HabitItemViewModel
                val fragment = owner2 as GoalTimerFragment
                scope.launch {
                    SuspendWorkerBlock(viewModel, item, fragment, 5)
                }
            }

            1 -> {
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                // The body runs only when composer.S returns true, and composer.V is called
                // otherwise. Its arguments are the low bit of changed and whether the low two bits
                // differ from 2. For example, changed = 2 gives (0, false), and changed = 3 gives
                // (1, true).
                if (composer.S(changed and 1, changed and 3 != 2)) {
                    val modifier = owner as A0.r_2
                    val state = owner1 as Z_2<Any?>
                    var onPositioned = composer.P()
                    // The callback is created and stored through composer.n0 only when composer.P
                    // returns n0.m_2.a. Otherwise the value that P returned is reused, so the same
                    // lambda instance is kept.
                    if (onPositioned == n0.m_2.a) {
                        onPositioned = { coordinates: Any? ->
                            state.value = coordinates
                        }
                        composer.n0(onPositioned)
                    }
                    val positionedModifier = androidx.compose.ui.layout.a_2.d(
                        modifier,
                        onPositioned as Function1<Any?, Unit>
                    )
                    val content = owner2 as v0.c_2
                    val measurePolicy = O.p_2.d(A0.d_2.a, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = A0.a_2.c(positionedModifier, composer)
                    val constructor = Z0.i_2.b
                    // Emit a layout node that holds the content
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                    n0.c_2.C(localMap, Z0.i_2.d, composer)
                    val setKeyHash = Z0.i_2.f
                    // A5.e_2.x runs only when composer.S is true or when P returns something other
                    // than the current keyHash, which is taken from composer.T.hashCode().
                    if (composer.S || composer.P() != keyHash) {
                        A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    n0.c_2.C(materialized, Z0.i_2.c, composer)
                    // The content is invoked between composer.g0 and composer.p(true), so that it
                    // is emitted inside that node.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else composer.V()
            }

            else -> {
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                // Uses the same run-or-skip check on changed as the type 1 branch.
                if (composer.S(changed and 1, changed and 3 != 2)) {
                    val colorState = owner as Z_2<H0.u>
                    // Provide the state's current value to the content
                    n0.c_2.a(
                        j0.z_2.a.a(colorState.value),
                        v0.d_2.d(
                            -869936862,
                            j0.q_2(owner1 as O.S_2, owner2 as xb.c_2, 1),
                            composer
                        ),
                        composer,
                        56
                    )
                } else composer.V()
            }
        }
    }
}
