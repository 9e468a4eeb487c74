/*
 * Implements c_2's three-argument a by casting its untyped arguments and making one p_2.a call.
 * The modifier passed there is built from modifier, color and the shape q_2.b_3. Both variant
 * branches make the same calls, so variant does not change the result.
 */
package animation3

import A0.r_2
import F.z_2
import H0.q_2
import O.p_2
import androidx.compose.foundation.layout.d_2
import app.core2.s_2
import xb.c_2

class AnimatedVisibilityContent(
    @JvmField val modifier: r_2,
    @JvmField val color: Long,
    @JvmField val variant: Int,
) : c_2 {
    /**
     * scope and flags are cast only to check their types and are otherwise unused; an argument of
     * the wrong type throws ClassCastException.
     */
    override fun a(scope: Any?, composer: Any?, flags: Any?): Any {
        scope as z_2
        val currentComposer = composer as s_2
        flags as Int
        when (variant) {
            0 -> {
                val sizedModifier = d_2.f(d_2.d(modifier, 1.0f), 1)
                val shape = q_2.b_3
                p_2.a(androidx.compose.foundation.a_2.b(sizedModifier, color, shape), currentComposer, 0)
            }

            else -> {
                val sizedModifier = d_2.f(d_2.d(modifier, 1.0f), 1)
                val shape = q_2.b_3
                p_2.a(androidx.compose.foundation.a_2.b(sizedModifier, color, shape), currentComposer, 0)
            }
        }
        return Unit
    }
}
