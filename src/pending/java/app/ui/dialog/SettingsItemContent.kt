/*
 * Emits one settings row: an element placed through z6.f_2.a, a second element behind a q_2.e
 * value, a column with an icon and the title, and a box with the subtitle. Each element is tied to
 * its own reference from the constraint scope. Long literals switch on whether hashTrue equals
 * 100. Constraint objects and the badge callback are stored through n0 and reused until f()
 * reports a change in what they capture. onDismiss is used only when scope.b differs after the
 * body.
 */
package app.ui.dialog

import A0.o_2
import C1.j_2
import H0.q_2
import H0.u
import O.k_2
import O.p_2
import O.t
import W.h_2
import Z0.i_2
import app.coroutine.work.j0_2
import app.ui.constraints.ReferenceConstraint
import app.handlers.CallbackLambda
import app.ui.text.TextStyles
import app.ui.lambdas.z1_2
import app.codec.O_2
import kotlin.jvm.internal.Lambda
import app.core2.Z_2
import app.core2.m_2
import app.core2.s_2

/**
 * Compose content of a settings item, laid out inside a constraint layout scope.
 */
class SettingsItemContent(
    val refreshTrigger: Z_2,
    val constraintScope: j_2,
    val onDismiss: () -> Unit,
    val hashTrue: Int,
    val horizontalPadding: Float,
    val onSelect: (Any?) -> Unit,
    val iconRes: Int,
    val title: String,
    val subtitle: String,
) : Lambda<Unit>(2), Function2<s_2, Int, Unit> {
    override fun invoke(p1dp: s_2, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and E() returns true;
        // changed = 6 gives 6 and 3 = 2, while changed = 3 always runs the body.
        if ((changed and 3) == 2 && p1dp.E()) {
            p1dp.V()
        } else {
            refreshTrigger.value = Unit
            val scope = constraintScope
            // scope.b is saved before scope.e() so that the end of the body can tell whether it
            // changed.
            val refCount = scope.b
            scope.e()
            p1dp.c0(195428328)
            val scope2 = scope.d().b_3 as j_2
            // The references are taken in this order: the first places the element from z6.f_2.a,
            // and all three later constraints capture it; the others go to the second element, the
            // title column and the subtitle box.
            val constrainRef = scope2.c()
            val constrainRef2 = scope2.c()
            val constrainRef3 = scope2.c()
            val constrainRef4 = scope2.c()
            var obj = p1dp.P()
            val empty = m_2.a
            // CenterConstraint is stored only when P() returns m_2.a, with no f() check, because
            // it captures no inputs.
            if (obj == empty) {
                obj = CenterConstraint
                p1dp.n0(obj)
            }
            val modifierCompanion = o_2.a
            val constrainAs = j_2.b(modifierCompanion, constrainRef, obj as Function1<*, *>)
            val intValue = hashTrue
            z6.f_2.a(intValue, 0, constrainAs, p1dp)
            val refChanged = p1dp.f(constrainRef)
            var obj2 = p1dp.P()
            // ReferenceConstraint captures constrainRef, so it is rebuilt when f(constrainRef) is
            // true or the slot holds m_2.a; the second argument is 22, 23 or 24, one value per
            // element.
            if (refChanged || obj2 == empty) {
                obj2 = ReferenceConstraint(constrainRef, 22)
                p1dp.n0(obj2)
            }
            // The long passed to q_2.e depends on whether hashTrue is 100; the badge uses the same
            // test with another pair of literals.
            p_2.a(
                androidx.compose.foundation.a_2.b(
                    y6.d_2.e0(
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(
                                j_2.b(modifierCompanion, constrainRef2, obj2 as Function1<*, *>),
                                1f
                            ),
                            1f
                        ),
                        10
                    ),
                    q_2.e(if (intValue == 100) 4292080624L else 4294823883L),
                    h_2.a
                ),
                p1dp,
                0
            )
            val refChanged2 = p1dp.f(constrainRef)
            var obj3 = p1dp.P()
            if (refChanged2 || obj3 == empty) {
                obj3 = ReferenceConstraint(constrainRef, 23)
                p1dp.n0(obj3)
            }
            val titleModifier = androidx.compose.foundation.layout.a_2.i(
                j_2.b(modifierCompanion, constrainRef3, obj3 as Function1<*, *>),
                0f,
                -5,
                1
            )
            val columnAlignment = A0.d_2.D
            // The title column and the badge box below go through the same sequence: measure
            // policy, key hash, local map and materialized modifier, then the shared i_2 setters
            // after the S branch.
            val measurePolicyStart = t.a(k_2.b, columnAlignment, p1dp, 48)
            val compositeKeyHash = java.lang.Long.hashCode(p1dp.T)
            val currentCompositionLocalMap = p1dp.l()
            val materializedModifier = A0.a_2.c(titleModifier, p1dp)
            val factory = i_2.b
            p1dp.g0()
            if (p1dp.S) {
                p1dp.k(factory)
            } else {
                p1dp.q0()
            }
            val setMeasurePolicy = i_2.e
            n0.c_2.C(measurePolicyStart, setMeasurePolicy, p1dp)
            val setCompositionLocals = i_2.d
            n0.c_2.C(currentCompositionLocalMap, setCompositionLocals, p1dp)
            val setCompositeKeyHash = i_2.f
            // The hash setter runs on the S path or when P() differs from the current hash, so an
            // unchanged hash is not set again.
            if (p1dp.S || p1dp.P() != compositeKeyHash) {
                A5.e_2.x(compositeKeyHash, p1dp, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = i_2.c
            n0.c_2.C(materializedModifier, setModifier, p1dp)
            h.a_2.c(z6.f_2.V(iconRes, 0, p1dp), null, null, null, null, 0f, null, p1dp, 48, 124)
            val titleColor = u.b
            val baseStyle = TextStyles.body
            // Both text styles are copied from TextStyles.body through O_2.b, each with its own
            // M() values and mask, so a change to body affects title and subtitle alike.
            val titleStyle = O_2.b(baseStyle, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0, 0L, null, null, null, 16777213)
            z1_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, p1dp, 384, 0, 65530)
            p1dp.p(true)
            val density = p1dp.j(j0_2.h) as w1.c_2
            val refChanged3 = p1dp.f(constrainRef)
            var obj4 = p1dp.P()
            if (refChanged3 || obj4 == empty) {
                obj4 = ReferenceConstraint(constrainRef, 24)
                p1dp.n0(obj4)
            }
            val badgeModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.h(
                    j_2.b(modifierCompanion, constrainRef4, obj4 as Function1<*, *>),
                    horizontalPadding,
                    0f,
                    2
                ),
                q_2.e(if (intValue == 100) 4280855939L else 4294474325L),
                h_2.b(50)
            )
            val select = onSelect
            // or does not short-circuit, so f(density) and f(select) are both called on every pass
            // even when the first returns true.
            val callbackChanged = p1dp.f(density) or p1dp.f(select)
            var obj5 = p1dp.P()
            if (callbackChanged || obj5 == empty) {
                obj5 = CallbackLambda(11, density, select)
                p1dp.n0(obj5)
            }
            val positionedModifier = androidx.compose.ui.layout.a_2.e(badgeModifier, obj5 as Function1<*, *>)
            val boxMeasurePolicy = p_2.d(A0.d_2.a, false)
            val compositeKeyHash2 = java.lang.Long.hashCode(p1dp.T)
            val currentCompositionLocalMap2 = p1dp.l()
            val materializedModifier2 = A0.a_2.c(positionedModifier, p1dp)
            p1dp.g0()
            if (p1dp.S) {
                p1dp.k(factory)
            } else {
                p1dp.q0()
            }
            n0.c_2.C(boxMeasurePolicy, setMeasurePolicy, p1dp)
            n0.c_2.C(currentCompositionLocalMap2, setCompositionLocals, p1dp)
            if (p1dp.S || p1dp.P() != compositeKeyHash2) {
                A5.e_2.x(compositeKeyHash2, p1dp, compositeKeyHash2, setCompositeKeyHash)
            }
            n0.c_2.C(materializedModifier2, setModifier, p1dp)
            val paddedModifier = y6.d_2.c0(modifierCompanion, 8, 3, 0)
            val boxAlignment = A0.d_2.e
            val alignedModifier = androidx.compose.foundation.layout.b.a.a(paddedModifier, boxAlignment)
            val subtitleColor = u.e
            val textStyle = O_2.b(baseStyle, 0L, com.bumptech.glide.f_2.M(12), null, 0L, null, 0, com.bumptech.glide.f_2.M(14), null, null, null, 16646141)
            val textAlign = v1.k_2(3)
            z1_2.b(subtitle, alignedModifier, subtitleColor, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 2, 0, textStyle, p1dp, 384, 3120, 54776)
            p1dp.p(true)
            // This p(false) follows the two p(true) calls that end the column and the box, and
            // matches the c0 call made before the references were taken.
            p1dp.p(false)
            // onDismiss is passed to n0.c_2.j only if scope.b changed while the body ran.
            if (scope.b != refCount) {
                n0.c_2.j(onDismiss, p1dp)
            }
        }
    }
}
