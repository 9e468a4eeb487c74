/*
 * Content lambda for the before-and-after surface: it shows either a static image or the animation
 * at animationPath with images from imageUrl, then a bottom-aligned GuideButtons.ActionButton that
 * calls onClick.
 */
package app.guide.beforeafter

import buttons.GuideButtons

class BeforeAfterImageContent(
    val animationIndex: Boolean,
    val animationPath: String,
    val imageUrl: String,
    val onClick: Function0<Unit>
) : xb.c_2 {
    /**
     * o3 carries the changed bits; the scope adds 4 or 2 only when the caller left bits 1–2 at
     * zero.
     */
    override fun a(o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o1 as androidx.compose.foundation.layout.c_2
        val composer = o2 as n0.s_2
        var changed = o3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(scope)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val bottomPadding = D8.a_2.L(scope).b
            val base = A0.o_2.a
            // animationIndex receives BeforeAfterImagePair's dark flag, so dark mode takes this
            // branch.
            if (animationIndex) {
                // Static image instead of the animation
                composer.c0(6246527)
                val fillSize = androidx.compose.foundation.layout.d_2.c
                // The same w6.u.C() choice that selects long or short assets picks between the two
                // image ids.
                h.a_2.c(z6.f_2.V(if (w6.u.C()) 2131231325 else 2131231326, 0, composer), null, fillSize, null,
                    X0.i_2.a, 0.0f, null, composer, 25008, 104)
                composer.p(false)
            } else {
                composer.c0(6593634)
                com.bumptech.glide.d_2.m(O.e_2.i(base).f(androidx.compose.foundation.layout.d_2.c), animationPath,
                    imageUrl, false, 0, null, null, null, composer, 0, 248)
                composer.p(false)
            }
            val alignment = A0.d_2.v
            GuideButtons.ActionButton(
                y6.d_2.d0(androidx.compose.foundation.layout.b.a.a(base, alignment), 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                true, false, onClick, composer, 48
            )
        } else {
            composer.V()
        }
        return Unit
    }
}
