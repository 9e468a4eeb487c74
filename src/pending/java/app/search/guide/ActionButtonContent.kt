/*
 * Draws up to three laid-out pieces: an image at the start whose click runs onRetry, a text label
 * whose click runs onSubmit, and, only when showIcon is true, a second image placed against the
 * label that also runs onSubmit. Each piece takes a reference from barrierForId.c() and a
 * constraint from ConstraintLambda or RefConstraint, and j_2.b joins the two. Constraint and
 * action objects are reused through the P()/n0 pattern and rebuilt when f reports that a captured
 * value changed. scope.b is read before and after the pieces, and onBack goes only to n0.c_2.j
 * when the value differs.
 */
package app.search.guide

import A0.o_2
import C1.j_2
import androidx.compose.foundation.layout.d_2
import app.actions.CallbackAction
import app.codec.TextStyles
import app.constraints.RefConstraint
import app.ui.lambdas.z1_2
import app.codec.O_2
import app.core2.Z_2
import app.core2.m_2
import app.core2.s_2
import app.billing6.u

class ActionButtonContent(
    private val state: Z_2<Unit>,
    private val scope: j_2,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val showIcon: Boolean,
    private val onSubmit: () -> Unit,
    private val text: String
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, snapshot: Int) {
        // When the low two bits of snapshot equal 2 and E() returns true, only V() runs and
        // nothing is drawn; any other case, such as snapshot 0, runs the full body.
        if ((snapshot and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            state.value = Unit
            // Read before scope.e() so the final comparison also covers any change that call makes
            // to scope.b.
            val compositionSignature = scope.b
            scope.e()
            composer.c0(1250427134)
            // The three c() calls run in a fixed order: the first reference goes to the start
            // image, the second to the label and the third to the optional trailing image, so
            // reordering them swaps which constraint each piece gets.
            val barrierForId = scope.d().b_3 as j_2
            val constrainedRef = barrierForId.c()
            val constrainedRef2 = barrierForId.c()
            val constrainedRef3 = barrierForId.c()
            var backConstraint = composer.P()
            val empty = m_2.a
            // The shared START_CENTERED instance goes to n0 only when P() yields the m_2.a object,
            // compared by identity; otherwise the value P() returned is used as is.
            if (backConstraint === empty) {
                backConstraint = ConstraintLambda.START_CENTERED
                composer.n0(backConstraint)
            }
            val modifier = o_2.a
            val backModifier = y6.d_2.d0(
                j_2.b(modifier, constrainedRef, backConstraint as Function1<C1.c_2, Unit>),
                12,
                0.0f,
                0.0f,
                0.0f,
                14
            )
            val retryChanged = composer.f(onRetry)
            var retryAction = composer.P()
            // Also rebuilt when f(onRetry) is true, so a new onRetry lambda does not sit behind an
            // older CallbackAction.
            if (retryChanged || retryAction === empty) {
                retryAction = CallbackAction(2, onRetry)
                composer.n0(retryAction)
            }
            val size = d_2.o(
                o6.c_2.C(3, backModifier, retryAction as () -> Unit, false),
                32
            )
            h.a_2.c(
                z6.f_2.V(2131230890, 6, composer),
                null,
                size,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            var titleConstraint = composer.P()
            if (titleConstraint === empty) {
                titleConstraint = ConstraintLambda.CENTERED
                composer.n0(titleConstraint)
            }
            val buttonSize = d_2.s(
                j_2.b(modifier, constrainedRef2, titleConstraint as Function1<C1.c_2, Unit>),
                0.0f,
                u.J(260, 54, 0, composer),
                1
            )
            // Same rule as retryAction, keyed on onSubmit; this uses CallbackAction kind 3 and the
            // trailing image uses kind 4, though both wrap onSubmit.
            val submitChanged = composer.f(onSubmit)
            var submitAction = composer.P()
            if (submitChanged || submitAction === empty) {
                submitAction = CallbackAction(3, onSubmit)
                composer.n0(submitAction)
            }
            // showIcon is the last argument here, while the start image passes false in the same
            // place.
            val textModifier = o6.c_2.D(2, buttonSize, submitAction as () -> Unit, showIcon)
            val d = H0.u.b
            val style = O_2.b(
                TextStyles.body,
                0L,
                com.bumptech.glide.f_2.M(16),
                null,
                0L,
                null,
                0,
                com.bumptech.glide.f_2.M(20),
                null,
                null,
                null,
                16646141
            )
            z1_2.b(
                text,
                textModifier,
                d,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                style,
                composer,
                384,
                3120,
                55288
            )
            // Each branch calls c0 with its own key; the first p(false) after the if/else closes
            // whichever one ran, and the second closes the c0 opened at the top.
            if (showIcon) {
                composer.c0(1251584177)
                val iconChanged = composer.f(constrainedRef2)
                var iconConstraint = composer.P()
                // Built against constrainedRef2, the label's reference, with 17 replaced by 19
                // compared to the label constraints elsewhere; it is rebuilt when f reports that
                // reference changed.
                if (iconChanged || iconConstraint === empty) {
                    iconConstraint = RefConstraint(constrainedRef2, 19)
                    composer.n0(iconConstraint)
                }
                val constraintRef = y6.d_2.d0(
                    j_2.b(modifier, constrainedRef3, iconConstraint as Function1<C1.c_2, Unit>),
                    6,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                val iconActionChanged = composer.f(onSubmit)
                var iconAction = composer.P()
                if (iconActionChanged || iconAction === empty) {
                    iconAction = CallbackAction(4, onSubmit)
                    composer.n0(iconAction)
                }
                val size2 = o6.c_2.D(3, constraintRef, iconAction as () -> Unit, false)
                h.a_2.c(
                    z6.f_2.V(2131231365, 6, composer),
                    null,
                    size2,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
            } else {
                composer.c0(1248731216)
            }
            composer.p(false)
            composer.p(false)
            // The layout's helpers changed while composing, so notify the owner.
            if (scope.b != compositionSignature) {
                n0.c_2.j(onBack, composer)
            }
        }
    }
}
