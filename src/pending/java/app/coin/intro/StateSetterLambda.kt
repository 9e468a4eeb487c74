/*
 * A single (Any?) -> Unit callback whose fixed selector picks how the argument is cast and applied
 * to the shared state holder. Each instance therefore runs the same branch on every call. Most
 * branches write state.value, while selectors 1 and 4 only read it.
 */
package app.coin.intro

import H0.L_2
import Q.h_2
import X0.x_2
import app.animation4.LazyItemRenderer
import app.challenge.ui.ComposeIndexLambda
import app.core2.Z_2
import w1.l_2

// Shared callback for several composables; the selector picks which update runs on the state.
class StateSetterLambda(val selector: Int, val state: Z_2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val context = p1 as x_2
                state.value = context
            }
            1 -> {
                val listScope = p1 as h_2
                // The cast throws if the state holds anything other than a List. The list size and
                // the list itself are both handed to listScope.p.
                val items = state.value as List<*>
                val size = items.size
                listScope.p(size, null, ComposeIndexLambda(11, items),
                    v0.c_2(802480018, true, LazyItemRenderer(3, items)))
            }
            // Selectors 2 and 3 run identical code.
            2 -> {
                val value = p1 as Float
                state.value = zb.c_2.b(value)
            }
            3 -> {
                val value2 = p1 as Float
                state.value = zb.c_2.b(value2)
            }
            4 -> {
                val scope = p1 as L_2
                // A true state gives 1.0 and false gives 0.0. A non-Boolean state throws a
                // ClassCastException.
                scope.b(if (state.value as Boolean) 1.0f else 0.0f)
            }
            5 -> {
                // The cast only checks the argument's type; the state becomes true whatever the
                // Boolean's value.
                p1 as Boolean
                state.value = true
            }
            else -> {
                val context2 = p1 as x_2
                val packedSize = context2.k()
                state.value = l_2(packedSize)
            }
        }
    }
}
