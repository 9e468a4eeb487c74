/*
 * Draws one of two contents chosen by kind. A nonzero kind shows an asset image screen whose
 * callback is a StateSetter over numbers. Kind 0 draws a small block for the item at index value,
 * and the q_2.d arguments it passes depend on whether numbers holds index + 1.
 */
package app.search.guide

import A0.o_2
import H0.q_2
import O.p_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2
import app.onboarding.OnboardingComponents
import app.ui.countdown.StateSetter
import app.core2.Z_2
import app.core2.m_2
import app.core2.s_2

class ListItemRenderer(
    private val kind: Int,
    private val numbers: Z_2<*>
) : xb.d_2 {
    override fun c(marker: Any?, value: Any?, composer: Any?, p2: Any?): Any? {
        if (kind != 0) {
            val composer = composer as s_2
            var keyTitle = composer.P()
            // The StateSetter is created and passed to n0 only when P() yields m_2.a; otherwise
            // the stored instance is reused.
            if (keyTitle === m_2.a) {
                keyTitle = StateSetter(5, numbers)
                composer.n0(keyTitle)
            }
            OnboardingComponents.AssetImageScreen(
                4,
                "Lotties/Guide/Widget/Search/data.json",
                "Lotties/Guide/Widget/Search/images",
                2131952890,
                2131952959,
                null,
                true,
                keyTitle as () -> Unit,
                composer,
                14183862,
                32
            )
        } else {
            val composer = composer as s_2
            val index = value as Int
            var changed = p2 as Int
            // If bits 0x30 are clear, 32 or 16 is added according to d(index). For example, p2 0
            // with d true gives 32; 32 and 0x91 is 0, not 144, so S receives true. A changed value
            // of 144 would make it false.
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.d(index)) 32 else 16
            }
            if (composer.S(changed and 1, (changed and 0x91) != 144)) {
                // The list is checked with 1-based values, so index 4 matches only when 5 is
                // present; numbers.value must be a List or this cast throws.
                val containsNumber = (numbers.value as List<*>).contains(index + 1)
                val size = d_2.o(o_2.a, 5)
                val backgroundColor = if (containsNumber) q_2.d(197, 187, 255, 255) else q_2.d(
                    237,
                    237,
                    245,
                    255
                )
                p_2.a(a_2.b(size, backgroundColor, q_2.b_3), composer, 0)
            } else {
                composer.V()
            }
        }
        return Unit
    }
}
