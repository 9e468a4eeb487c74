/*
 * Draws a drink-water card inside a box whose placement block reads the maxSize animation, with a
 * "+N" badge pinned to its top end. One pointer handler, a click action, a size callback and two
 * item actions are built from the same offset, maxSize and text objects, so they act on shared
 * state. Each callback is cached in a composer slot and rebuilt only when the empty marker comes
 * back or a change check on its inputs reports true. The box is opened through g0 and closed with
 * p(true) at the end of the drawing pass.
 */
package alarm.habit.edit

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.core2.O0_2
import app.core2.Z_2
import app.core2.s_2
import xb.ComposeLambda

class OverflowItem(
    val maxSize: G.c_2,
    val iconSize: Float,
    val size: Float,
    val item: DrinkWaterItem,
    val elevation: Float,
    val offset: Ib.D_2,
    val progress: () -> Unit,
    val onDrag: Float,
    val onDrop: (Float) -> Unit,
    val alignment: (Float) -> Unit,
    val cards: Boolean,
    val scope: Float,
    val m: Float,
    val pending: Int,
    val text: O0_2<*>,
    val translationY: Z_2<*>
) : ComposeLambda {
    @Suppress("UNCHECKED_CAST")
    override fun renderBadge(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as s_2
        val flags = changed as Int
        // The second argument is false only when flags masked with 0x11 equals 16. For example,
        // flags 16 skips to V(), while 0 or 17 draw the badge.
        if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
            val animatable = maxSize
            val animatableChanged = composerImpl.h(animatable)
            var offsetBlock = composerImpl.P()
            val empty = n0.m_2.a
            if (animatableChanged || offsetBlock === empty) {
                // The placement block is rebuilt only when the maxSize instance changes.
                offsetBlock = Ad.x_2(animatable, 7)
                composerImpl.n0(offsetBlock)
            }
            val companion = A0.o_2.a
            val boxModifier = androidx.compose.foundation.layout.a_2.g(companion, offsetBlock as (Any?) -> Unit)
            // box node setup
            val measurePolicy = O.p_2.d(A0.d_2.a, false)
            val compoundKey = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = A0.a_2.c(boxModifier, composerImpl)
            val factory = Z0.i_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.q0()
            }
            n0.c_2.C(measurePolicy, Z0.i_2.e, composerImpl)
            n0.c_2.C(localMap, Z0.i_2.d, composerImpl)
            val setCompoundHash = Z0.i_2.f
            if (composerImpl.S || composerImpl.P() != compoundKey) {
                A5.e_2.x(compoundKey, composerImpl, compoundKey, setCompoundHash)
            }
            n0.c_2.C(materialized, Z0.i_2.c, composerImpl)
            val padded = y6.d_2.c0(companion, 16f, 0.0f, 2)
            // The same 20f value sets the card shape and the badge's end-side inset, so changing
            // it moves both together.
            val cornerRadius = 20f
            val shape = W.h_2.b(cornerRadius)
            // The card's extent is size minus 33. For example, size 120 gives 87.
            val cardModifier = androidx.compose.foundation.layout.d_2.n(
                android.support.v4.media.session.a_2.O(padded, iconSize, shape, 0L, 0L, 28),
                size - 33
            )
            val item = this.item
            val countKey = item.count
            val threshold = elevation
            val thresholdKey: Float? = threshold
            val dragState = offset
            // The drag handler is rebuilt when the offset object, the maxSize animation or the
            // elevation value changes.
            val handlerChanged = composerImpl.h(dragState) or composerImpl.h(animatable) or composerImpl.c(threshold)
            var handler = composerImpl.P()
            if (handlerChanged || handler === empty) {
                handler = OverflowDragHandler(dragState, animatable, threshold)
                composerImpl.n0(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            // The item's count and the boxed elevation are passed as the pointer input element's
            // keys, so a new count or threshold yields a different element.
            val pointerModifier = cardModifier.f(SuspendPointerInputElement(countKey, thresholdKey, null, pointerHandler, 4))
            val clickChanged = composerImpl.h(dragState) or composerImpl.h(animatable)
            val onClick = progress
            // The click action is rebuilt when the offset, the animation or the progress callback
            // changes; text is captured but not checked.
            val clickInvalid = clickChanged or composerImpl.f(onClick)
            var clickAction = composerImpl.P()
            val textState = text
            if (clickInvalid || clickAction === empty) {
                clickAction = Bd.k_2(textState, dragState, onClick, animatable)
                composerImpl.n0(clickAction)
            }
            // 72f is passed with the click wrapper, the last two arguments are left at 0.0f and 2.
            val clickable = androidx.compose.foundation.layout.d_2.h(
                o6.c_2.D(3, pointerModifier, clickAction as () -> Unit, false),
                72f,
                0.0f,
                2
            )
            val dragValue = onDrag
            val sizeValueChanged = composerImpl.c(dragValue)
            val onSized = onDrop
            // The size callback is rebuilt when the onDrag value or the onDrop callback changes;
            // translationY is captured but not part of that check.
            val sizeInvalid = sizeValueChanged or composerImpl.f(onSized)
            var sizeCallback = composerImpl.P()
            if (sizeInvalid || sizeCallback === empty) {
                sizeCallback = OverflowSizeCallback(dragValue, translationY, onSized, 1)
                composerImpl.n0(sizeCallback)
            }
            val measured = androidx.compose.ui.layout.a_2.d(clickable, sizeCallback as (Any?) -> Unit)
            val actionChanged = composerImpl.h(item) or composerImpl.h(dragState) or composerImpl.h(animatable)
            val onAlign = alignment
            val actionInvalid = actionChanged or composerImpl.f(onAlign)
            var firstAction = composerImpl.P()
            if (actionInvalid || firstAction === empty) {
                // Actions 0 and 1 share every input and are invalidated by the same checks, which
                // are run again for the second one.
                val action = OverflowItemAction(item, textState, dragState, onAlign, animatable, 0)
                composerImpl.n0(action)
                firstAction = action
            }
            val first = firstAction as () -> Unit
            val secondInvalid = composerImpl.h(item) or composerImpl.h(dragState) or composerImpl.h(animatable) or
                composerImpl.f(onAlign)
            var secondAction = composerImpl.P()
            if (secondInvalid || secondAction === empty) {
                val action = OverflowItemAction(item, textState, dragState, onAlign, animatable, 1)
                composerImpl.n0(action)
                secondAction = action
            }
            // The measured, clickable, pointer-aware modifier and both actions go to the card with
            // the cards flag and scope value.
            y6.d_2.o(measured, item, first, secondAction as () -> Unit, cards, scope, composerImpl, 0, 0)
            val badgePadding = y6.d_2.d0(companion, 0.0f, 0.0f, cornerRadius, 0.0f, 11)
            val topEnd = A0.d_2.c
            val badgeModifier = X2.b.F0(
                R0.c_2.n(androidx.compose.foundation.layout.b.a.a(badgePadding, topEnd), m),
                8.0f
            )
            // The label starts with "+" and then formats pending through wf.a_2.K.
            val label = com.appsflyer.internal.j_2.m("+", wf.a_2.K.a(pending), m6.g_2.W(wf.a_2.K))
            // The outline width from 2.5f is truncated by toInt. For example, 6.9 becomes 6.
            val outlineWidth = w6.u.r(2.5f, composerImpl).toInt()
            val badgeColor = H0.q_2.d(40, 140, 252, 255)
            Ug.i_2.h(
                badgeModifier,
                label,
                app.codec.O_2.b(
                    Qg.b.d,
                    H0.u.e,
                    com.bumptech.glide.f_2.M(16),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                ),
                outlineWidth,
                badgeColor,
                composerImpl,
                24576
            )
            // Closes the box node opened by g0 above; there is no c0 group in this method to
            // close.
            composerImpl.p(true)
        } else {
            // Reached when S returned false; the badge and card are left as they were.
            composerImpl.V()
        }
        return Unit
    }
}
