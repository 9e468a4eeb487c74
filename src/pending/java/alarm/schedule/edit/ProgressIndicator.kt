/*
 * Renders a striped, animated progress bar for kinds 1 and 2, and for kind 0 passes a height built
 * from the two counts to O.e_2.b. Kinds 1 and 2 share render and differ only in the animation kind
 * (3 or 4) given to AnimationSequence. render remembers an offset holder that starts at 0.0f and
 * runs the animation on it. It then opens a grey track box holding an orange fill and an inner box
 * of two stripe images placed from that offset. After closing both boxes it draws progress markers
 * against the measured width.
 */
package alarm.schedule.edit

import app.compose.ComposeLambda
import app.animation4.AnimationSequence
import marker.ProgressMarkers
import app.core2.s_2
import units.DpConversions

class ProgressIndicator(
    val current: Int,
    val total: Int,
    val kind: Int,
) : ComposeLambda {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // total is converted from pixels to dp and current is added as a plain dp
                    // amount, so the two fields play different roles here than in render.
                    val height = DpConversions.pxToDp(total, composer) + current
                    O.e_2.b(androidx.compose.foundation.layout.d_2.f(A0.o_2.a, height), composer)
                } else {
                    composer.V()
                }
            }
            // Kind 1 passes animation kind 3 to render; the branch below passes 4.
            1 -> render(p1 as androidx.compose.foundation.layout.c_2, p2 as s_2, p3 as Int, 3)
            else -> render(p1 as androidx.compose.foundation.layout.c_2, p2 as s_2, p3 as Int, 4)
        }
    }

    private fun render(scope: androidx.compose.foundation.layout.c_2, composer: s_2, changedFlags: Int, animationKind: Int) {
        var changed = changedFlags
        // When the caller set neither of bits 1 and 2 (mask 6), they are filled from
        // composer.f(scope): 4 when it returns true, 2 otherwise. The 0x13 test below then
        // compares the low bits against 18, which is 16 plus 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // The track width is read from the scope's constraints and converted to dp, and every
            // horizontal offset below is a fraction of it.
            val maxWidth = DpConversions.pxToDp(w1.a_2.h(scope.b), composer)
            val empty = n0.m_2.a
            var remembered = composer.P()
            // The holder is built with 0.0f only when the read-back value is the same object as
            // empty; otherwise the stored holder is reused.
            if (remembered === empty) {
                remembered = G.d_2.a(0.0f)
                composer.n0(remembered)
            }
            val stripeOffset = remembered as G.c_2
            val offsetChanged = composer.h(stripeOffset)
            var effect = composer.P()
            // A new AnimationSequence is built and stored when the holder changed or nothing was
            // stored yet, so the effect always drives the current holder.
            if (offsetChanged || effect === empty) {
                effect = AnimationSequence(stripeOffset, null, animationKind)
                composer.n0(effect)
            }
            n0.c_2.h(Unit, effect as Function2<Any?, Any?, Any?>, composer)

            // Rounded grey track
            val modifier = A0.o_2.a
            val track = V4.d_2.u(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e), 1.0f
                    ), 23f
                ), W.h_2.b(100)
            )
            val rectangle = H0.q_2.b_3
            val trackBackground = androidx.compose.foundation.a_2.b(track, H0.q_2.d(242, 242, 242, 255), rectangle)
            val topStart = A0.d_2.a
            val outerPolicy = O.p_2.d(topStart, false)
            // The outer and inner boxes run the same steps in the same order. They open with g0,
            // then create a node or call q0, then set the measure policy, the locals, the key hash
            // (only when S is set or the stored value differs) and the modifier.
            val outerKey = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = A0.a_2.c(trackBackground, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(outerPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(outerLocals, setLocals, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != outerKey) {
                A5.e_2.x(outerKey, composer, outerKey, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(outerModifier, setModifier, composer)

            // Orange fill shifted left by the missing fraction
            val fillClip = V4.d_2.u(
                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                W.h_2.a(0.0f)
            )
            // fraction is 0 at full progress and negative below it. For example, current 3 and
            // total 4 give -0.25, so on a 300 dp track the fill shifts 75 dp left. Values above
            // total make it positive, and Math.min clamps that to 0. If total is 0, a positive
            // current gives Infinity, which is also clamped to 0.
            val fraction = current.toFloat() / total - 1
            O.p_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.i(fillClip, Math.min(fraction, 0.0f) * maxWidth, 0.0f, 2),
                    H0.q_2.d(255, 150, 0, 255), rectangle
                ), composer, 0
            )
            // The stripe box uses the same full-size clip and the same shift as the orange fill,
            // so the stripes cover only the filled part.
            val stripeArea = androidx.compose.foundation.layout.a_2.i(
                V4.d_2.u(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                    W.h_2.a(0.0f)
                ), Math.min(fraction, 0.0f) * maxWidth, 0.0f, 2
            )
            val innerPolicy = O.p_2.d(topStart, false)
            val innerKey = composer.T.hashCode()
            val innerLocals = composer.l()
            val innerModifier = A0.a_2.c(stripeArea, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(innerPolicy, setMeasurePolicy, composer)
            n0.c_2.C(innerLocals, setLocals, composer)
            if (composer.S || composer.P() != innerKey) {
                A5.e_2.x(innerKey, composer, innerKey, setKeyHash)
            }
            n0.c_2.C(innerModifier, setModifier, composer)

            // Two stripe images placed side by side so the pattern loops while animating
            val fillSize = androidx.compose.foundation.layout.d_2.c
            // The stripe sits at the animated offset times the width. For example, offset 0.4 on a
            // 300 dp track places it at 120 dp.
            val firstStripe = androidx.compose.foundation.layout.a_2.i(
                V4.d_2.u(fillSize, W.h_2.a(0.0f)),
                (stripeOffset.e() as Number).toFloat() * maxWidth, 0.0f, 2
            )
            val stripePainter = z6.f_2.V(2131231828, 6, composer)
            val fillBounds = X0.i_2.g
            h.a_2.c(stripePainter, null, firstStripe, null, fillBounds, 0.0f, null, composer, 24624, 104)
            // The second stripe is one full width further left (-180 dp in the same example), so
            // it fills the gap the first one leaves.
            val secondStripe = androidx.compose.foundation.layout.a_2.i(
                V4.d_2.u(fillSize, W.h_2.a(0.0f)),
                (stripeOffset.e() as Number).toFloat() * maxWidth + -maxWidth, 0.0f, 2
            )
            h.a_2.c(z6.f_2.V(2131231828, 6, composer), null, secondStripe, null, fillBounds, 0.0f, null, composer, 24624, 104)
            // These two p(true) calls pair with the two g0 calls above in reverse order: the inner
            // stripe box closes first, then the track.
            composer.p(true)
            composer.p(true)
            // The markers come after both boxes are closed, so they are placed beside the track
            // rather than inside its clipped content.
            ProgressMarkers.progressMarker(maxWidth, current, total, 2131231818, composer, 3072)
        } else {
            composer.V()
        }
    }
}
