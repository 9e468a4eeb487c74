/*
 * Lays out a row from five references: an optional full-width strip when showBadge is true, an
 * image from iconRes, the label, a caption chosen by mode and a larger text built from mode. Each
 * later piece is constrained against an earlier one: the label against the image, the caption
 * against the label, and the mode text against caption and label. The order of the c() calls and
 * of the pieces therefore matters. Constraint objects are reused through P()/n0 and rebuilt when f
 * sees a referenced value change, and onClick reaches n0.c_2.j only if scope.b differs after the
 * pieces.
 */
package app.search.guide

import A0.o_2
import C1.j_2
import H0.q_2
import H0.u
import O.p_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2
import app.codec.TextStyles
import app.constraints.RefConstraint
import app.layout.TwoRefConstraint
import app.ui.lambdas.z1_2
import app.core2.Z_2
import app.core2.m_2
import app.core2.s_2

class SelectionRowContent(
    private val state: Z_2<Unit>,
    private val scope: j_2,
    private val onClick: () -> Unit,
    private val showBadge: Boolean,
    private val iconRes: Int,
    private val label: String,
    private val mode: Int
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, snapshot: Int) {
        // The full body runs unless the low two bits of snapshot are 2 and E() is true; in that
        // case only V() runs.
        if ((snapshot and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            state.value = Unit
            // Read before scope.e() so the closing comparison covers changes from that call as
            // well as from the pieces below.
            val compositionSignature = scope.b
            scope.e()
            composer.c0(-1663665518)
            // References come out as constrainedRef through constrainedRef5 but are used out of
            // order: ref5 for the strip, ref4 for the image, ref for the label, ref3 for the
            // caption and ref2 for the mode text.
            val barrierForId = scope.d().b_3 as j_2
            val constrainedRef = barrierForId.c()
            val constrainedRef2 = barrierForId.c()
            val constrainedRef3 = barrierForId.c()
            val constrainedRef4 = barrierForId.c()
            val constrainedRef5 = barrierForId.c()
            val modifier = o_2.a
            val empty = m_2.a
            // Each branch opens a c0 with its own key, and the p(false) after the if/else closes
            // whichever one ran, whether or not the strip is drawn.
            if (showBadge) {
                composer.c0(-1663625808)
                var badgeConstraint = composer.P()
                if (badgeConstraint === empty) {
                    badgeConstraint = ConstraintLambda.BOTTOM_EDGE
                    composer.n0(badgeConstraint)
                }
                p_2.a(
                    a_2.b(
                        d_2.f(d_2.d(j_2.b(modifier, constrainedRef5, badgeConstraint as Function1<C1.c_2, Unit>), 1.0f), 1),
                        u.c(0.1f, q_2.d(22, 22, 26, 255)),
                        q_2.b_3
                    ),
                    composer,
                    0
                )
            } else {
                composer.c0(-1666344353)
            }
            composer.p(false)
            var iconConstraint = composer.P()
            if (iconConstraint === empty) {
                iconConstraint = ConstraintLambda.BOTTOM_START
                composer.n0(iconConstraint)
            }
            val wrapped = d_2.o(j_2.b(modifier, constrainedRef4, iconConstraint as Function1<C1.c_2, Unit>), 20)
            h.a_2.c(
                z6.f_2.V(iconRes, 0, composer),
                null,
                wrapped,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            // The label constraint captures constrainedRef4, so it is rebuilt whenever f reports
            // that reference changed, not only on the first pass.
            val labelChanged = composer.f(constrainedRef4)
            var labelConstraint = composer.P()
            if (labelChanged || labelConstraint === empty) {
                labelConstraint = RefConstraint(constrainedRef4, 17)
                composer.n0(labelConstraint)
            }
            val labelModifier = j_2.b(modifier, constrainedRef, labelConstraint as Function1<C1.c_2, Unit>)
            val d = q_2.d(22, 22, 26, 255)
            val fontSize = com.bumptech.glide.f_2.M(15)
            val labelStyle = TextStyles.label
            z1_2.b(
                label,
                labelModifier,
                d,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                labelStyle,
                composer,
                3456,
                1572864,
                65520
            )
            val captionChanged = composer.f(constrainedRef)
            var captionConstraint = composer.P()
            if (captionChanged || captionConstraint === empty) {
                captionConstraint = RefConstraint(constrainedRef, 18)
                composer.n0(captionConstraint)
            }
            val captionModifier = j_2.b(modifier, constrainedRef3, captionConstraint as Function1<C1.c_2, Unit>)
            val groupKey: Int
            val stringRes: Int
            // Only mode 1 takes the first string and group key; every other mode, including 0 and
            // 2, takes the second, and the key passed to h always changes together with the
            // string.
            if (mode == 1) {
                groupKey = -1439094977
                stringRes = 2131952521
            } else {
                groupKey = -1439093888
                stringRes = 2131952522
            }
            val caption = p0.c_2.h(composer, groupKey, stringRes, composer, false)
            val d2 = TextStyles.body
            z1_2.b(
                caption,
                captionModifier,
                q_2.d(22, 22, 26, 255),
                com.bumptech.glide.f_2.M(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                d2,
                composer,
                3456,
                1572864,
                65520
            )
            // Uses or rather than ||, so f runs for both references on every pass, even when the
            // first already reports a change.
            val countChanged = composer.f(constrainedRef3) or composer.f(constrainedRef)
            var countConstraint = composer.P()
            if (countChanged || countConstraint === empty) {
                countConstraint = TwoRefConstraint(constrainedRef3, constrainedRef, 1)
                composer.n0(countConstraint)
            }
            val countModifier = j_2.b(modifier, constrainedRef2, countConstraint as Function1<C1.c_2, Unit>)
            // Shares the caption's style d2 and colour arguments but is passed M(24) instead of
            // M(13); the text comes from W2.a_2.g with mode and a single space.
            z1_2.b(
                W2.a_2.g(mode, " "),
                countModifier,
                q_2.d(22, 22, 26, 255),
                com.bumptech.glide.f_2.M(24),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                d2,
                composer,
                3456,
                1572864,
                65520
            )
            // Closes the c0 opened before the references were created; the badge group was already
            // closed earlier.
            composer.p(false)
            // The layout's helpers changed while composing, so notify the owner.
            if (scope.b != compositionSignature) {
                n0.c_2.j(onClick, composer)
            }
        }
    }
}
