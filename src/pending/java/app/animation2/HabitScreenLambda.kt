/*
 * Renders one of six Compose bodies from a single Function2. invoke casts its first argument to
 * n0.s_2 and its second to an Int, then picks a body by switchId: 0 animates one item of a w0
 * transition, 1 draws a labelled progress element for a habit, 2 and 3 draw the same count summary
 * at two text sizes, 4 lays out the AIChatDialog screen, and any other value lays out the
 * challenge screen. The constructor fields have no fixed meaning; each branch casts them to the
 * types it needs, so the caller must fill them to match the switchId it passes. Branches 1 to 5
 * share one constraint-layout sequence: they set stateHolder to Unit, read scope.b, call
 * scope.e(), take references, place children, and finally pass onClose to n0.c_2.j if scope.b has
 * moved. Most derived values are kept through a P()/n0 pair and rebuilt only when a key check
 * reports a change or P() returns the shared empty marker.
 */
package app.animation2

import G.q0_2
import G.w0
import app.coroutine.work.j0_2
import androidx.compose.foundation.layout.FillElement
import app.ui.lambdas.z1_2
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import app.core2.O0_2
import app.core2.n0_2
import app.alarm.edit.t0_2

/** Composable content lambdas sharing one class; [switchId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class HabitScreenLambda(
    @JvmField val stateHolder: Any?,
    @JvmField val layoutScope: Any?,
    @JvmField val onClose: kb.g_2?,
    @JvmField val config: Any?,
    @JvmField val dayRecord: Any?,
    @JvmField val source: Any?,
    @JvmField val switchId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Body for switchId 3. It shows stats.h as a large number, a label chosen by whether that
     * number exceeds 1, and a column holding an optional description and the V4.d_2.I text. It
     * differs from branch 2 only in the selectors passed to B2.n_2 and Bf.X_2, the group keys, the
     * config type and the larger size arguments, so a change to one usually belongs in the other
     * as well.
     */
    private fun renderCountSummary(p1: Any?, p2: Any?): Any? {
        // Each cast fails at once if the caller pairs switchId 3 with fields of other types:
        // config must be an Ld.f_2, layoutScope a C1.j_2 and dayRecord a Dd.n_2.
        val composer = p1 as n0.s_2
        val changed = (p2 as Number).toInt()
        val dimens = config as Ld.f_2
        val scope = layoutScope as C1.j_2
        val item = dayRecord as Dd.n_2
        // Skip test: with changed = 6, the expression 6 and 3 gives 2, so if composer.E() is also
        // true only V() runs and nothing below is drawn. With changed = 7 it gives 3, and the body
        // runs whatever E() returns.
        if ((changed and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            (stateHolder as app.core2.Z_2).setValue(Unit)
            // scope.b is read before scope.e() and compared again at the end of the body. onClose
            // is handed to n0.c_2.j only when the two values differ, so this read must stay ahead
            // of e() and of every reference taken below.
            val helpersHash = scope.b
            scope.e()
            composer.c0(523869584)
            // Three references are taken in turn from scope.d().b_3. The count, label and detail
            // children below each attach to one of them, in that order.
            val refs = scope.d().b_3 as C1.j_2
            val countRef = refs.c()
            val labelRef = refs.c()
            val detailRef = refs.c()
            // The count's constraint block is rebuilt only when composer.f(dimens) is true or P()
            // returned the empty marker; otherwise the block P() returned is reused. Selector 6 is
            // what sets it apart from branch 2, which passes 5.
            val dimensChanged = composer.f(dimens)
            var countConstraints = composer.P()
            val empty = n0.m_2.a
            if (dimensChanged || countConstraints === empty) {
                countConstraints = B2.n_2(dimens, 6)
                composer.n0(countConstraints)
            }
            val modifier = A0.o_2.a
            val countModifier = C1.j_2.b(modifier, countRef, countConstraints as Function1<Any?, Any?>)
            val stats = item.a
            // stats.h becomes the text through toString, so 12 shows as "12". It is styled from
            // Qg.b.d with the size arguments M(26) and M(32).
            val countText = stats.h.toString()
            val textColor = H0.u.b
            z1_2.b(countText, countModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(Qg.b.d, 0L, com.bumptech.glide.f_2.M(26), null, 0L, null, 0, com.bumptech.glide.f_2.M(32),
                    null, null, null, 16646141), composer, 384, 0, 65528)
            // The label is tied to countRef: its block comes from Bf.X_2(countRef, 15) and is
            // rebuilt when composer.f(countRef) reports a change.
            val countRefChanged = composer.f(countRef)
            var labelConstraints = composer.P()
            if (countRefChanged || labelConstraints === empty) {
                labelConstraints = Bf.X_2(countRef, 15)
                composer.n0(labelConstraints)
            }
            val labelModifier = C1.j_2.b(modifier, labelRef, labelConstraints as Function1<Any?, Any?>)
            // A stats.h above 1 picks resource 2131951849. Any other count, including 0 or 1,
            // picks 2131951848. Each of the two calls passes its own group key to p0.c_2.h.
            val label = if (stats.h > 1) p0.c_2.h(composer, 524556233, 2131951849, composer, false)
            else p0.c_2.h(composer, 524644490, 2131951848, composer, false)
            val bodyStyle = Qg.b.e
            z1_2.b(label, labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(bodyStyle, 0L, com.bumptech.glide.f_2.M(11), null, 0L, null, 0, com.bumptech.glide.f_2.M(13),
                    null, null, null, 16646141), composer, 384, 0, 65528)
            // The detail column hangs off labelRef through selector 16. Its modifier then passes
            // 1.0f to d_2.d and 0.0f and -1f to a_2.i.
            val labelRefChanged = composer.f(labelRef)
            var detailConstraints = composer.P()
            if (labelRefChanged || detailConstraints === empty) {
                detailConstraints = Bf.X_2(labelRef, 16)
                composer.n0(detailConstraints)
            }
            val columnModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.d_2.d(
                    C1.j_2.b(modifier, detailRef, detailConstraints as Function1<Any?, Any?>), 1.0f
                ), 0.0f, -1f, 1
            )
            // Column node setup: the measure policy, the locals from composer.l() and the
            // materialized modifier are gathered first, then g0() is called. When composer.S is
            // true, k(nodeFactory) follows; otherwise q0() does.
            val alignment = A0.d_2.D
            val measurePolicy = O.t.a(O.k_2.b, alignment, composer, 48)
            val compositeKey = java.lang.Long.hashCode(composer.T)
            val localMap: n0_2 = composer.l()
            val materialized = A0.a_2.c(columnModifier, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            // Each n0.c_2.C call pairs a value with its Z0.i_2 setter: e for the policy, d for the
            // locals and c for the modifier. The key hashed from composer.T goes through A5.e_2.x
            // only when composer.S is true or P() returns something other than that key.
            n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
            n0.c_2.C(localMap, Z0.i_2.d, composer)
            val setCompositeKey = Z0.i_2.f
            if (composer.S || composer.P() != compositeKey) {
                A5.e_2.x(compositeKey, composer, compositeKey, setCompositeKey)
            }
            n0.c_2.C(materialized, Z0.i_2.c, composer)
            // D7.b.P builds the description from source and item. When it is empty, nothing is
            // drawn, but a c0 call with a different key is still made, so both paths make exactly
            // one c0 call before the shared p(false).
            val description = D7.b.P(source as Hd.g_2, item, composer)
            if (description.length > 0) {
                composer.c0(-1348260926)
                // dimens.d is passed as the fourth d0 argument together with the flag 7, and the
                // other three arguments stay at 0.0f.
                z1_2.b(description, y6.d_2.d0(modifier, 0.0f, 0.0f, 0.0f, dimens.d, 7), textColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(Qg.b.f, 0L, com.bumptech.glide.f_2.M(13), null, 0L, null, 0,
                        com.bumptech.glide.f_2.P(13.0f, 4294967296L), null, null, null, 16646141), composer, 384, 0, 65528)
            } else {
                composer.c0(-1357160654)
            }
            composer.p(false)
            // The V4.d_2.I(stats) line is drawn on every run that is not skipped, unlike the
            // description. It passes 432 where the other texts pass 384.
            z1_2.b(V4.d_2.I(stats, composer), modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(bodyStyle, 0L, com.bumptech.glide.f_2.M(13), null, 0L, null, 0,
                    com.bumptech.glide.f_2.P(13.0f, 4294967296L), null, null, null, 16646141), composer, 432, 0, 65528)
            // These two calls come after every child of the column and before the scope.b check.
            // They pair with g0() and c0(523869584), in reverse order.
            composer.p(true)
            composer.p(false)
            // When scope.b still equals the value read before scope.e(), nothing further runs.
            if (scope.b != helpersHash) {
                n0.c_2.j(onClose as Function0<Any?>, composer)
            }
        }
        return Unit
    }

    /**
     * Body for switchId 4. It lays out a background image, a header, a message list, a footer, an
     * input area and an animated tip for the AIChatDialog held in source. config and dayRecord
     * reach the header as two Function0 values. The list's bottom padding follows both the window
     * inset and the number of messages in dialog.p0().c.
     */
    private fun renderChatContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as n0.s_2
        val changed = (p2 as Number).toInt()
        val scope = layoutScope as C1.j_2
        val dialog = source as AIChatDialog
        if ((changed and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            (stateHolder as app.core2.Z_2).setValue(Unit)
            // The constraint sequence is the same as in renderCountSummary. Here five references
            // are taken, for the background, header, list, input and footer.
            val helpersHash = scope.b
            scope.e()
            composer.c0(-2080236041)
            val refs = scope.d().b_3 as C1.j_2
            val backgroundRef = refs.c()
            val headerRef = refs.c()
            val listRef = refs.c()
            val inputRef = refs.c()
            val footerRef = refs.c()
            var backgroundConstraints = composer.P()
            val empty = n0.m_2.a
            // Constant blocks such as dd.b.b take no key. They are stored the first time P()
            // returns the empty marker and reused after that.
            if (backgroundConstraints === empty) {
                backgroundConstraints = dd.b.b
                composer.n0(backgroundConstraints)
            }
            val modifier = A0.o_2.a
            val backgroundModifier = androidx.compose.foundation.layout.d_2.d(
                C1.j_2.b(modifier, backgroundRef, backgroundConstraints as Function1<Any?, Any?>), 1.0f
            )
            // The background is a fixed drawable id loaded through z6.f_2.V and drawn with
            // X0.i_2.d on a modifier given 1.0f by d_2.d.
            h.a_2.c(z6.f_2.V(2131230863, 6, composer), null, backgroundModifier, null, X0.i_2.d, 0.0f, null, composer,
                24624, 104)
            var headerConstraints = composer.P()
            if (headerConstraints === empty) {
                headerConstraints = dd.b.c
                composer.n0(headerConstraints)
            }
            // The header's position comes only from the constant dd.b.c block. config and
            // dayRecord are cast to Function0 and passed straight to ed.i_2.b.
            ed.i_2.b(C1.j_2.b(modifier, headerRef, headerConstraints as Function1<Any?, Any?>),
                config as Function0<Any?>, dayRecord as Function0<Any?>, composer, 0)
            // The coroutine scope from n0.c_2.o(EmptyCoroutineContext) is created once and reused.
            // It is a key for the list content and for both effects below, so a new scope forces
            // all three to be rebuilt.
            var rememberedScope = composer.P()
            if (rememberedScope === empty) {
                rememberedScope = n0.c_2.o(EmptyCoroutineContext, composer)
                composer.n0(rememberedScope)
            }
            val coroutineScope = rememberedScope as Ib.D_2
            val listState = Q.A_2.a(0, 0, 3, composer)
            val topInset = D8.b.C(composer)
            // messageList is taken from dialog.p0().v the first time only and is not keyed on
            // dialog. By contrast, messages is read from dialog.p0().c through n0.c_2.n on every
            // run and drives the extra height.
            var rememberedMessages = composer.P()
            if (rememberedMessages === empty) {
                rememberedMessages = dialog.p0().v
                composer.n0(rememberedMessages)
            }
            val messageList = rememberedMessages as y0.r_2
            val insets = O.d_2.e(composer).c
            val density = composer.j(j0_2.h) as w1.c_2
            // keyboardPadding is w6.u.L of the inset's bottom value, minus 20, minus topInset,
            // floored at 0. If L returns 300 and topInset is 24, it is 256; if L returns 30 with
            // the same topInset, the raw -14 becomes 0.
            var keyboardPadding = w6.u.L(insets.e().d, composer) - 20 - topInset
            val noPadding = 0f
            if (keyboardPadding < noPadding) {
                keyboardPadding = noPadding
            }
            // autoScroll starts as true. It is passed into the list content, and its current value
            // sets scrollEnabled for X2.b.F.
            var rememberedAutoScroll = composer.P()
            if (rememberedAutoScroll === empty) {
                rememberedAutoScroll = n0.c_2.x(true)
                composer.n0(rememberedAutoScroll)
            }
            val autoScroll = rememberedAutoScroll as app.core2.Z_2
            val messages: O0_2 = n0.c_2.n(dialog.p0().c, composer, 0)
            // Extra bottom space grows with the number of messages beyond the first two
            val extraHeight: O0_2 = G.f_2.a(
                if ((messages.getValue() as List<*>).size >= 3)
                    ((((messages.getValue() as List<*>).size - 2) * 46).toFloat()) + 80
                else noPadding, null, composer, 0, 14
            )
            // The list's block is Zd.j_2(headerRef, 7). It is rebuilt when composer.f(headerRef)
            // reports a change, and the list modifier then gets 1.0f from d_2.d.
            val headerRefChanged = composer.f(headerRef)
            var listConstraints = composer.P()
            if (headerRefChanged || listConstraints === empty) {
                listConstraints = Zd.j_2(headerRef, 7)
                composer.n0(listConstraints)
            }
            val listModifier = androidx.compose.foundation.layout.d_2.d(
                C1.j_2.b(modifier, listRef, listConstraints as Function1<Any?, Any?>), 1.0f
            )
            // bottomPadding is the animated extra height plus keyboardPadding plus 156. With 5
            // messages, the target passed to G.f_2.a is (5 - 2) * 46 + 80 = 218, so once reached
            // and with no keyboard padding the total is 374. With 2 or fewer messages, the target
            // is 0 and the total settles at 156.
            val bottomPadding = (extraHeight.getValue() as w1.f_2).a + (keyboardPadding + 156)
            // A negative total is floored at 0 before it reaches a_2.b. The second argument, 24,
            // is fixed.
            val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 24f, 0.0f,
                if (!(bottomPadding < noPadding)) bottomPadding else noPadding, 5)
            val arrangement = O.k_2.g(32f)
            val scrollEnabled = autoScroll.getValue() as Boolean
            // The list content from dd.d_2 is rebuilt when h() flags dialog or coroutineScope, or
            // f() flags listState. messageList and autoScroll are not keys, because both are kept
            // from their first creation.
            val listChanged = composer.h(dialog) or composer.h(coroutineScope) or composer.f(listState)
            var listContent = composer.P()
            if (listChanged || listContent === empty) {
                listContent = dd.d_2(messageList, dialog, coroutineScope, listState, autoScroll)
                composer.n0(listContent)
            }
            X2.b.F(listModifier, listState, contentPadding, arrangement, null, null, scrollEnabled, null,
                listContent as Function1<Any?, Any?>, composer, 24576, 360)
            // Two effects share dd.e_2 and differ only in their last argument. Mode 0 goes to
            // E8.b.f with messageCount as its key; mode 1 goes to E8.b.g with the array of
            // keyboardPadding and the boxed extra height. A new message therefore touches only the
            // first, and a padding change only the second.
            val messageCount = messageList.size
            val sizeEffectChanged = composer.h(coroutineScope) or composer.f(listState)
            var sizeEffect = composer.P()
            if (sizeEffectChanged || sizeEffect === empty) {
                sizeEffect = dd.e_2(messageList, coroutineScope, listState, null, 0)
                composer.n0(sizeEffect)
            }
            E8.b.f(messageCount, sizeEffect as Function2<Any?, Any?, Any?>, composer, 0)
            val paddingKeys = arrayOfNulls<Any>(2)
            paddingKeys[0] = keyboardPadding
            val extra = (extraHeight.getValue() as w1.f_2).a
            paddingKeys[1] = w1.f_2(extra)
            val paddingEffectChanged = composer.h(coroutineScope) or composer.f(listState)
            var paddingEffect = composer.P()
            if (paddingEffectChanged || paddingEffect === empty) {
                paddingEffect = dd.e_2(messageList, coroutineScope, listState, null, 1)
                composer.n0(paddingEffect)
            }
            E8.b.g(paddingKeys, paddingEffect as Function2<Any?, Any?, Any?>, composer, 0)
            // The footer and input both receive dialog.p0() and use the constant blocks dd.b.d and
            // dd.b.e. The footer is composed before the input.
            var footerConstraints = composer.P()
            if (footerConstraints === empty) {
                footerConstraints = dd.b.d
                composer.n0(footerConstraints)
            }
            ed.i_2.c(C1.j_2.b(modifier, footerRef, footerConstraints as Function1<Any?, Any?>), dialog.p0(), composer, 0)
            var inputConstraints = composer.P()
            if (inputConstraints === empty) {
                inputConstraints = dd.b.e
                composer.n0(inputConstraints)
            }
            ed.i_2.a(C1.j_2.b(modifier, inputRef, inputConstraints as Function1<Any?, Any?>), dialog.p0(), composer, 0)
            // tipVisible starts as dd.l_2.c.a applied to dd.l_2.a and the first entry of dd.l_2.b,
            // and is created only once. The same object feeds both the visibility argument and the
            // content built by O.i0_2.
            var rememberedTipVisible = composer.P()
            if (rememberedTipVisible === empty) {
                rememberedTipVisible = n0.c_2.x(dd.l_2.c.a(dd.l_2.a, dd.l_2.b[0]))
                composer.n0(rememberedTipVisible)
            }
            val tipVisible: O0_2 = rememberedTipVisible as app.core2.Z_2
            // The tip's animation is given S_2.b and an M_2.f spec built from G.d_2.s(400, 2,
            // G.y_2.d). Its content is wrapped by v0.d_2.d with key 1260994392.
            androidx.compose.animation.b.d(tipVisible.getValue() as Boolean, null, S_2.b,
                M_2.f(G.d_2.s(400, 2, G.y_2.d), 2), null,
                v0.d_2.d(1260994392, O.i0_2(tipVisible, 8), composer), composer, 196608, 18)
            // The start effect B2.b0_2(29, dialog, null) goes to n0.c_2.h with Unit as its key. It
            // is rebuilt only when composer.h(dialog) flags a new dialog.
            val dialogChanged = composer.h(dialog)
            var startEffect = composer.P()
            if (dialogChanged || startEffect === empty) {
                startEffect = B2.b0_2(29, dialog, null)
                composer.n0(startEffect)
            }
            n0.c_2.h(Unit, startEffect as Function2<Any?, Any?, Any?>, composer)
            composer.p(false)
            if (scope.b != helpersHash) {
                n0.c_2.j(onClose as Function0<Any?>, composer)
            }
        }
        return Unit
    }

    /**
     * Dispatches on switchId. Branches 3 and 4 delegate to the private methods above, and the
     * other four are written inline. Every branch returns Unit. A field whose type does not match
     * the chosen branch fails at that branch's first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The empty marker is read once and shared by every kept-value check in the inline
        // branches.
        val empty = n0.m_2.a
        return when (switchId) {
            // Branch 0 shows one item of an animated transition. stateHolder is the w0 transition,
            // layoutScope is the state value this item stands for, onClose maps config (the
            // content scope) to a C_2 transform, dayRecord is a y0.r_2 list, and source is the
            // content lambda.
            0 -> {
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                val transitionSpec = onClose as Function1<Any?, Any?>
                val contentScope = config as r_2
                val transition = stateHolder as w0
                // Unlike the other branches, this one passes the low bit of changed, and whether
                // the low two bits differ from 2, to composer.S. The body runs only when that call
                // returns true; otherwise V() runs.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var rememberedTransform = composer.P()
                    if (rememberedTransform === empty) {
                        // The transform is computed once from transitionSpec and kept. Its a field
                        // later gives the enter value.
                        rememberedTransform = transitionSpec.invoke(contentScope) as C_2
                        composer.n0(rememberedTransform)
                    }
                    val contentTransform = rememberedTransform as C_2
                    val segment: q0_2 = transition.f()
                    val targetState = transition.d
                    // Exit choice: when transition.f().c() equals layoutScope, T_2.b is used;
                    // otherwise the b field of a freshly computed transform is used. The choice is
                    // rebuilt only when composer.g reports that this equality has changed.
                    val targetChanged = composer.g(segment.c() == layoutScope)
                    var rememberedExit = composer.P()
                    if (targetChanged || rememberedExit === empty) {
                        rememberedExit = if (transition.f().c() == layoutScope) T_2.b
                        else (transitionSpec.invoke(contentScope) as C_2).b
                        composer.n0(rememberedExit)
                    }
                    val exit = rememberedExit as T_2
                    // visibility is created once from whether layoutScope equals the target value.
                    // It is then refreshed through setValue on every run, so the kept object
                    // follows the target without being recreated.
                    var rememberedVisibility = composer.P()
                    if (rememberedVisibility === empty) {
                        val isTarget = layoutScope == targetState.getValue()
                        rememberedVisibility = n_2(isTarget)
                        composer.n0(rememberedVisibility)
                    }
                    val visibility = rememberedVisibility as n_2
                    val enter = contentTransform.a
                    val transformChanged = composer.h(contentTransform)
                    var rememberedLayout = composer.P()
                    if (transformChanged || rememberedLayout === empty) {
                        // The layout block e_2(contentTransform, 0) is keyed on the transform. It
                        // is applied to A0.o_2.a through androidx.compose.ui.layout.a_2.b before
                        // visibility is chained on with f().
                        rememberedLayout = e_2(contentTransform, 0)
                        composer.n0(rememberedLayout)
                    }
                    val layoutBlock = rememberedLayout as xb.c_2
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(A0.o_2.a, layoutBlock)
                    val isTarget = layoutScope == targetState.getValue()
                    visibility.a.setValue(isTarget)
                    val itemModifier = layoutModifier.f(visibility)
                    // visibleBlock comes from B1.n_2(layoutScope, 7) and is keyed on layoutScope;
                    // removalBlock comes from A0.n_2(exit, 5) and is keyed on exit.
                    val stateChanged = composer.h(layoutScope)
                    var rememberedVisible = composer.P()
                    if (stateChanged || rememberedVisible === empty) {
                        rememberedVisible = B1.n_2(layoutScope, 7)
                        composer.n0(rememberedVisible)
                    }
                    val visibleBlock = rememberedVisible as Function1<Any?, Any?>
                    val exitChanged = composer.f(exit)
                    var rememberedRemoval = composer.P()
                    if (exitChanged || rememberedRemoval === empty) {
                        rememberedRemoval = A0.n_2(exit, 5)
                        composer.n0(rememberedRemoval)
                    }
                    val removalBlock = rememberedRemoval as Function2<Any?, Any?, Any?>
                    val currentlyVisible = dayRecord as y0.r_2
                    val content = source as v0.c_2
                    // The transition, both blocks, the modifier, enter and exit go to
                    // androidx.compose.animation.b.a. The item content is g_2 over the list, this
                    // item's state, the content scope and the content lambda, wrapped under key
                    // -143346359.
                    androidx.compose.animation.b.a(transition, visibleBlock, itemModifier, enter, exit, removalBlock,
                        v0.d_2.d(-143346359, g_2(currentlyVisible, layoutScope, contentScope, content), composer),
                        composer, 12582912)
                } else {
                    composer.V()
                }
                Unit
            }

            // Branch 1 draws Ug.i_2.h at ringRef, with a text label of the progress gained beyond
            // a baseline for the item in config. Its position comes from two guidelines the branch
            // creates itself: a vertical one with end offset 32 and a horizontal one with start
            // offset 9.
            1 -> {
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                val scope = layoutScope as C1.j_2
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (stateHolder as app.core2.Z_2).setValue(Unit)
                    val helpersHash = scope.b
                    scope.e()
                    composer.c0(-1334240694)
                    val ringRef = (scope.d().b_3 as C1.j_2).c()
                    val endOffset = 32f
                    // The id is read from scope.d, which is then incremented, so each guideline
                    // gets a new id. The element is registered through scope.a and named, and
                    // scope.f then receives 5 followed by the hash of 32f. The second guideline
                    // repeats this with 7 and 9f. These f calls happen in the same order on every
                    // run.
                    val verticalId = scope.d++
                    val verticalRef = C1.p_2(verticalId)
                    val verticalGuideline = scope.a(verticalRef)
                    verticalGuideline.E("vGuideline")
                    verticalGuideline.D("end", G1.e_2(endOffset))
                    scope.f(5)
                    scope.f(java.lang.Float.hashCode(endOffset))
                    val endGuideline = C1.g_2(verticalId, 0, verticalRef)
                    val startOffset = 9f
                    val horizontalId = scope.d++
                    val horizontalRef = C1.p_2(horizontalId)
                    val horizontalGuideline = scope.a(horizontalRef)
                    horizontalGuideline.E("hGuideline")
                    horizontalGuideline.D("start", G1.e_2(startOffset))
                    scope.f(7)
                    scope.f(java.lang.Float.hashCode(startOffset))
                    val startGuideline = C1.f_2(horizontalId, 0, horizontalRef)
                    // The constraints Ag.k_2(1, startGuideline, endGuideline) are rebuilt when f()
                    // flags either guideline. The modifier then passes 8.0f to X2.b.F0.
                    val guidelinesChanged = composer.f(startGuideline) or composer.f(endGuideline)
                    var ringConstraints = composer.P()
                    if (guidelinesChanged || ringConstraints === empty) {
                        ringConstraints = Ag.k_2(1, startGuideline, endGuideline)
                        composer.n0(ringConstraints)
                    }
                    val ringModifier = X2.b.F0(
                        C1.j_2.b(A0.o_2.a, ringRef, ringConstraints as Function1<Any?, Any?>), 8.0f
                    )
                    val item = config as Hg.b
                    // baseline is the Int from source's f(). Both gain formulas subtract it, so
                    // progress at or below the baseline yields no text.
                    val baseline = (source as n0.e0_2).f()
                    val habit: RoomHabit = item.c
                    val record: RoomHabitRecord? = item.d
                    composer.c0(913368623)
                    // There are three label cases, each with its own c0 key: item.h() true uses
                    // the time formula, otherwise item.g() true uses counted units, and otherwise
                    // the label stays at its initial value. Every path ends in two p(false) calls.
                    val isDuration = item.h()
                    var label = ""
                    if (isDuration) {
                        composer.c0(1546964190)
                        // Goal and progress come from the record when one exists. Without a
                        // record, the goal is habit.h() and the progress is 0.
                        val goal = if (record != null) record.c() else habit.h()
                        val progress: Int
                        if (record != null) {
                            progress = record.b()
                        } else {
                            progress = 0
                        }
                        // A goal whose goal / 60 is above 0 selects unit 2131951854 and divides
                        // both progress and baseline by 60, truncating. For goal 90, progress 130
                        // and baseline 50, the gain is 2 - 0 = 2. For goal 45, progress 30 and
                        // baseline 10, the gain is 20 with unit 2131951856.
                        val goalHours = goal / 60
                        val unitRes = if (goalHours > 0) 2131951854 else 2131951856
                        // Show the gain in hours for goals of an hour or more, otherwise in minutes
                        val gained = (if (goalHours > 0) progress / 60 else progress) -
                            (if (goalHours > 0) baseline / 60 else baseline)
                        // A gain of 0 or less leaves label unchanged, and Ug.i_2.h still runs with
                        // it.
                        if (gained <= 0) {
                            composer.p(false)
                            composer.p(false)
                        } else {
                            label = "+" + gained + C1.a_2.O(unitRes, composer)
                            composer.p(false)
                            composer.p(false)
                        }
                    } else if (item.g()) {
                        composer.c0(1547575944)
                        // For counted habits, the gain is record.b() minus baseline, with a
                        // missing record counting as 0. A record of 8 with a baseline of 5 gives
                        // "+3" followed by the unit's text.
                        val gained = (if (record != null) record.b() else 0) - baseline
                        if (gained <= 0) {
                            composer.p(false)
                            composer.p(false)
                        } else {
                            // The unit name is record.e(), or habit.j() when there is no record or
                            // e() is null. It is split at the first underscore, so "default_cup"
                            // gives prefix "default" and suffix "cup". A name without an
                            // underscore keeps the whole string as both prefix and suffix.
                            val unitName: String? = record?.e() ?: habit.j()
                            var unitSuffix: String? = null
                            val unitPrefix = if (unitName != null) unitName.substringBefore("_") else null
                            if (unitName != null) {
                                unitSuffix = unitName.substringAfter("_", unitName)
                            }
                            val defaultType = yg.j0_2.Default
                            val unit: yg.h0_2
                            // A "default" prefix looks the suffix up in t0_2.a() for an index,
                            // using 0 when the lookup gives no value. Any other prefix makes a
                            // Custom unit with index 0. In both cases label briefly holds the
                            // unit's name and is then overwritten with "+", the gain and
                            // unit.d(composer).
                            if (unitPrefix == "default") {
                                val iconIndex = (t0_2.a()[unitSuffix] as Int?) ?: 0
                                if (unitSuffix != null) {
                                    label = unitSuffix
                                }
                                unit = yg.h0_2(defaultType, iconIndex, label)
                            } else {
                                val customType = yg.j0_2.Custom
                                if (unitName != null) {
                                    label = unitName
                                }
                                unit = yg.h0_2(customType, 0, label)
                            }
                            label = "+" + gained + unit.d(composer)
                            composer.p(false)
                            composer.p(false)
                        }
                    } else {
                        composer.c0(1547885167)
                        composer.p(false)
                        composer.p(false)
                    }
                    // The color comes from dayRecord's j field, and the stroke width is
                    // w6.u.r(2.5f) truncated to an Int. The label style passes H0.u.e and M(16).
                    val ringColor = (dayRecord as Zf.i_2).j
                    val strokeWidth = w6.u.r(2.5f, composer).toInt()
                    Ug.i_2.h(ringModifier, label,
                        app.codec.O_2.b(Qg.b.d, H0.u.e, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null,
                            null, null, 16777212), strokeWidth, ringColor, composer, 0)
                    composer.p(false)
                    // As in the other constraint branches, the scope.b comparison closes the body.
                    if (scope.b != helpersHash) {
                        n0.c_2.j(onClose as Function0<Any?>, composer)
                    }
                }
                Unit
            }

            // Branch 2 is the compact twin of renderCountSummary. config is an Ld.e_2, B2.n_2 gets
            // 5, Bf.X_2 gets 13 and 14, and the description and last line use M(11) with P(12.5f,
            // ...) in place of the larger values.
            2 -> {
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                val dimens = config as Ld.e_2
                val scope = layoutScope as C1.j_2
                val item = dayRecord as Dd.n_2
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (stateHolder as app.core2.Z_2).setValue(Unit)
                    val helpersHash = scope.b
                    scope.e()
                    composer.c0(551297281)
                    val refs = scope.d().b_3 as C1.j_2
                    val countRef = refs.c()
                    val labelRef = refs.c()
                    val detailRef = refs.c()
                    val dimensChanged = composer.f(dimens)
                    var countConstraints = composer.P()
                    if (dimensChanged || countConstraints === empty) {
                        countConstraints = B2.n_2(dimens, 5)
                        composer.n0(countConstraints)
                    }
                    val modifier = A0.o_2.a
                    val countModifier = C1.j_2.b(modifier, countRef, countConstraints as Function1<Any?, Any?>)
                    val stats = item.a
                    val countText = stats.h.toString()
                    val textColor = H0.u.b
                    z1_2.b(countText, countModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(Qg.b.d, 0L, com.bumptech.glide.f_2.M(26), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(32), null, null, null, 16646141), composer, 384, 0, 65528)
                    val countRefChanged = composer.f(countRef)
                    var labelConstraints = composer.P()
                    if (countRefChanged || labelConstraints === empty) {
                        labelConstraints = Bf.X_2(countRef, 13)
                        composer.n0(labelConstraints)
                    }
                    val labelModifier = C1.j_2.b(modifier, labelRef, labelConstraints as Function1<Any?, Any?>)
                    // The same singular/plural split applies: only a stats.h above 1 selects
                    // 2131951849.
                    val label = if (stats.h > 1) p0.c_2.h(composer, 551998221, 2131951849, composer, false)
                    else p0.c_2.h(composer, 552086478, 2131951848, composer, false)
                    val bodyStyle = Qg.b.e
                    z1_2.b(label, labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(bodyStyle, 0L, com.bumptech.glide.f_2.M(11), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(13), null, null, null, 16646141), composer, 384, 0, 65528)
                    val labelRefChanged = composer.f(labelRef)
                    var detailConstraints = composer.P()
                    if (labelRefChanged || detailConstraints === empty) {
                        detailConstraints = Bf.X_2(labelRef, 14)
                        composer.n0(detailConstraints)
                    }
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.d_2.d(
                            C1.j_2.b(modifier, detailRef, detailConstraints as Function1<Any?, Any?>), 1.0f
                        ), 0.0f, -1f, 1
                    )
                    val alignment = A0.d_2.D
                    val measurePolicy = O.t.a(O.k_2.b, alignment, composer, 48)
                    val compositeKey = java.lang.Long.hashCode(composer.T)
                    val localMap: n0_2 = composer.l()
                    val materialized = A0.a_2.c(columnModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                    n0.c_2.C(localMap, Z0.i_2.d, composer)
                    val setCompositeKey = Z0.i_2.f
                    if (composer.S || composer.P() != compositeKey) {
                        A5.e_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    n0.c_2.C(materialized, Z0.i_2.c, composer)
                    // An empty description still makes the c0(-93322986) call, so the p(false)
                    // below pairs with one c0 call on either path.
                    val description = D7.b.P(source as Hd.g_2, item, composer)
                    if (description.length > 0) {
                        composer.c0(-84393436)
                        z1_2.b(description, y6.d_2.d0(modifier, 0.0f, 0.0f, 0.0f, dimens.d, 7), textColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            app.codec.O_2.b(Qg.b.f, 0L, com.bumptech.glide.f_2.M(11), null, 0L, null, 0,
                                com.bumptech.glide.f_2.P(12.5f, 4294967296L), null, null, null, 16646141), composer, 384,
                            0, 65528)
                    } else {
                        composer.c0(-93322986)
                    }
                    composer.p(false)
                    z1_2.b(V4.d_2.I(stats, composer), modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        app.codec.O_2.b(bodyStyle, 0L, com.bumptech.glide.f_2.M(11), null, 0L, null, 0,
                            com.bumptech.glide.f_2.P(12.5f, 4294967296L), null, null, null, 16646141), composer, 432, 0,
                        65528)
                    composer.p(true)
                    composer.p(false)
                    if (scope.b != helpersHash) {
                        n0.c_2.j(onClose as Function0<Any?>, composer)
                    }
                }
                Unit
            }

            3 -> renderCountSummary(p1, p2)

            4 -> renderChatContent(p1, p2)

            else -> {
                // Any other switchId lays out the challenge screen. It shows a background from
                // challenge.d, the hf.a_2.p block, artwork or a video, a badge, a date row, a
                // title, and two buttons tinted with challenge.g. source is the flag that enables
                // videos, dayRecord feeds the second button's click, and config is the challenge.
                val composer = p1 as n0.s_2
                val changed = (p2 as Number).toInt()
                val showVideo: O0_2 = source as app.core2.Z_2
                val scope = layoutScope as C1.j_2
                val screen = dayRecord as gf.q_2
                val challenge = config as jf.r_2
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (stateHolder as app.core2.Z_2).setValue(Unit)
                    val helpersHash = scope.b
                    scope.e()
                    composer.c0(1268285950)
                    val refs = scope.d().b_3 as C1.j_2
                    val artworkRef = refs.c()
                    val badgeRef = refs.c()
                    val dateRowRef = refs.c()
                    val titleRef = refs.c()
                    val laterButtonRef = refs.c()
                    val acceptButtonRef = refs.c()
                    val backgroundRes = challenge.d
                    val accentColor = challenge.g
                    val backgroundPainter = z6.f_2.V(backgroundRes, 0, composer)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The background image gets fillMaxSize, which is read from d_2.c; the same
                    // value also sizes the badge video further down.
                    h.a_2.c(backgroundPainter, null, fillMaxSize, null, null, 0.0f, null, composer, 432, 120)
                    val modifier = A0.o_2.a
                    // hf.a_2.p receives the challenge and a modifier given 1.0f through d_2.d,
                    // with 115f as the second d0 argument.
                    hf.a_2.p(challenge,
                        y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 115f, 0.0f, 0.0f, 13),
                        0L, composer, 0, 4)
                    // A jf.p_2 challenge shows the still image challenge.a, with padding arguments
                    // 20, 30 and 20. Any other challenge shows a video only while showVideo is
                    // true and otherwise makes only a c0 call.
                    val isStreakReward = challenge is jf.p_2
                    if (isStreakReward) {
                        composer.c0(1268683772)
                        var artworkConstraints = composer.P()
                        if (artworkConstraints === empty) {
                            artworkConstraints = gf.o_2.b
                            composer.n0(artworkConstraints)
                        }
                        val artworkModifier = C1.j_2.b(modifier, artworkRef, artworkConstraints as Function1<Any?, Any?>)
                        val sidePadding = 20f
                        val imageModifier = androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(
                                y6.d_2.d0(artworkModifier, sidePadding, 30f, sidePadding, 0.0f, 8), 1.0f
                            ), 1.0f
                        )
                        h.a_2.c(z6.f_2.V(challenge.a, 0, composer), null, imageModifier, null, null, 0.0f, null,
                            composer, 48, 120)
                        composer.p(false)
                    } else {
                        if (showVideo.getValue() as Boolean) {
                            composer.c0(1269241059)
                            val videoPath: String
                            // Video path: a jf.q_2 joins "Videos/Challenge/streak_", its k and
                            // ".mp4" through j_2.m. jf.c_2.k, jf.a_2.k and jf.b.k each have a
                            // fixed file. Any other challenge throws NoWhenBranchMatchedException.
                            if (challenge is jf.q_2) {
                                videoPath = com.appsflyer.internal.j_2.m("Videos/Challenge/streak_", challenge.k, ".mp4")
                            } else if (isStreakReward) {
                                videoPath = com.appsflyer.internal.j_2.m("Videos/Challenge/streak_",
                                    (challenge as jf.p_2).k, ".mp4")
                            } else if (challenge == jf.c_2.k) {
                                videoPath = "Videos/Challenge/green_prescription.mp4"
                            } else if (challenge == jf.a_2.k) {
                                videoPath = "Videos/Challenge/bed_making.mp4"
                            } else {
                                if (challenge != jf.b.k) {
                                    throw NoWhenBranchMatchedException()
                                }
                                videoPath = "Videos/Challenge/campus_glowup.mp4"
                            }
                            var artworkConstraints = composer.P()
                            if (artworkConstraints === empty) {
                                artworkConstraints = gf.o_2.c
                                composer.n0(artworkConstraints)
                            }
                            val artworkModifier =
                                C1.j_2.b(modifier, artworkRef, artworkConstraints as Function1<Any?, Any?>)
                            val sidePadding = 20f
                            li.d_2.a(
                                androidx.compose.foundation.layout.a_2.c(
                                    androidx.compose.foundation.layout.d_2.d(
                                        y6.d_2.d0(artworkModifier, sidePadding, 30f, sidePadding, 0.0f, 8), 1.0f
                                    ), 1.0f
                                ), videoPath, li.a_2.LEFT, null, false, null, null, null, composer, 384
                            )
                        } else {
                            composer.c0(1262805397)
                        }
                        composer.p(false)
                    }
                    // The badge is its own node at gf.o_2.d. The setters Z0.i_2.e, d, f and c and
                    // nodeFactory are kept in locals here, and the date row and both buttons reuse
                    // them.
                    var badgeConstraints = composer.P()
                    if (badgeConstraints === empty) {
                        badgeConstraints = gf.o_2.d
                        composer.n0(badgeConstraints)
                    }
                    val badgeBase = C1.j_2.b(modifier, badgeRef, badgeConstraints as Function1<Any?, Any?>)
                    val spacing = 20f
                    val badgeModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.d(
                            y6.d_2.d0(badgeBase, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f
                        ), 1.0f
                    )
                    val badgePolicy = O.p_2.d(A0.d_2.a, false)
                    val badgeKey = java.lang.Long.hashCode(composer.T)
                    val badgeLocals: n0_2 = composer.l()
                    val badgeMaterialized = A0.a_2.c(badgeModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = Z0.i_2.e
                    n0.c_2.C(badgePolicy, setMeasurePolicy, composer)
                    val setLocals = Z0.i_2.d
                    n0.c_2.C(badgeLocals, setLocals, composer)
                    val setCompositeKey = Z0.i_2.f
                    if (composer.S || composer.P() != badgeKey) {
                        A5.e_2.x(badgeKey, composer, badgeKey, setCompositeKey)
                    }
                    val setModifier = Z0.i_2.c
                    n0.c_2.C(badgeMaterialized, setModifier, composer)
                    // The emoji video inside the badge plays only while showVideo is true.
                    // Otherwise a c0 call with another key is made, so the following p(false) is
                    // reached the same way on both paths.
                    if (showVideo.getValue() as Boolean) {
                        composer.c0(1537608863)
                        li.d_2.a(fillMaxSize, "Videos/Challenge/challenge_badge_emoji.mp4", li.a_2.LEFT, null, false,
                            null, null, null, composer, 438)
                    } else {
                        composer.c0(1530266203)
                    }
                    composer.p(false)
                    composer.p(true)
                    // The date row is tied to badgeRef through Zd.j_2(badgeRef, 15). It holds
                    // app.challenge.U_2.f, given d_2.o(modifier, 20), followed by the date text.
                    val rowAlignment = A0.d_2.A
                    val badgeRefChanged = composer.f(badgeRef)
                    var dateRowConstraints = composer.P()
                    if (badgeRefChanged || dateRowConstraints === empty) {
                        dateRowConstraints = Zd.j_2(badgeRef, 15)
                        composer.n0(dateRowConstraints)
                    }
                    val dateRowModifier = C1.j_2.b(modifier, dateRowRef, dateRowConstraints as Function1<Any?, Any?>)
                    val rowPolicy = O.X_2.a(O.k_2.a, rowAlignment, composer, 48)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals: n0_2 = composer.l()
                    val rowMaterialized = A0.a_2.c(dateRowModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(rowLocals, setLocals, composer)
                    if (composer.S || composer.P() != rowKey) {
                        A5.e_2.x(rowKey, composer, rowKey, setCompositeKey)
                    }
                    n0.c_2.C(rowMaterialized, setModifier, composer)
                    app.challenge.U_2.f(androidx.compose.foundation.layout.d_2.o(modifier, spacing), composer, 6)
                    // The date is LocalDate.now() formatted by Rg.a_2.j with "MMMM d, yyyy" and
                    // passed as the only argument of resource 2131952229. Its color is black with
                    // 0.3f applied through H0.u.c.
                    val dateArgs = arrayOfNulls<Any>(1)
                    val today = LocalDate.now()
                    val buttonGap = 6f
                    val dateModifier = y6.d_2.d0(modifier, buttonGap, 0.0f, 0.0f, 0.0f, 14)
                    dateArgs[0] = Rg.a_2.j(today, "MMMM d, yyyy")
                    val dateText = C1.a_2.P(2131952229, dateArgs, composer)
                    val black = H0.u.b
                    val dateColor = H0.u.c(0.3f, black)
                    val bodyStyle = Qg.b.e
                    z1_2.b(dateText, dateModifier, dateColor, com.bumptech.glide.f_2.M(16), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 3456, 1572864, 65520)
                    composer.p(true)
                    val dateRowChanged = composer.f(dateRowRef)
                    var titleConstraints = composer.P()
                    if (dateRowChanged || titleConstraints === empty) {
                        titleConstraints = Zd.j_2(dateRowRef, 16)
                        composer.n0(titleConstraints)
                    }
                    // The title is tied to dateRowRef through selector 16, with 8f as the second
                    // d0 argument and 20 passed to c0 of y6.d_2.
                    val titleModifier = y6.d_2.c0(
                        y6.d_2.d0(C1.j_2.b(modifier, titleRef, titleConstraints as Function1<Any?, Any?>),
                            0.0f, 8f, 0.0f, 0.0f, 13),
                        spacing, 0.0f, 2
                    )
                    // Title choice: a jf.q_2 formats k into 2131952227, jf.c_2.k and jf.b.k use
                    // fixed resources, a jf.p_2 formats k into 2131952228, and anything else,
                    // jf.a_2.k included, uses 2131952224. Only the two formatted cases make their
                    // own c0 and p calls; the fixed ones pass a key to p0.c_2.h instead.
                    val title: String
                    if (challenge is jf.q_2) {
                        composer.c0(-455036737)
                        title = C1.a_2.P(2131952227, arrayOf<Any?>(challenge.k.toString()), composer)
                        composer.p(false)
                    } else if (challenge == jf.c_2.k) {
                        title = p0.c_2.h(composer, -455032228, 2131952226, composer, false)
                    } else if (challenge == jf.b.k) {
                        title = p0.c_2.h(composer, -455028572, 2131952225, composer, false)
                    } else if (isStreakReward) {
                        composer.c0(-455024604)
                        title = C1.a_2.P(2131952228, arrayOf<Any?>((challenge as jf.p_2).k.toString()), composer)
                        composer.p(false)
                    } else {
                        title = p0.c_2.h(composer, -455020575, 2131952224, composer, false)
                    }
                    val titleStyle = Qg.b.d
                    z1_2.b(title, titleModifier, black, com.bumptech.glide.f_2.M(26), null, null, null, 0L, null,
                        v1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 3456, 1572864, 65008)
                    // The first button is placed from acceptButtonRef with selector 17, and the
                    // second from laterButtonRef with selector 14. Each takes a 6f gap from a_2.o
                    // on its inner side.
                    val acceptRefChanged = composer.f(acceptButtonRef)
                    var laterConstraints = composer.P()
                    if (acceptRefChanged || laterConstraints === empty) {
                        laterConstraints = Zd.j_2(acceptButtonRef, 17)
                        composer.n0(laterConstraints)
                    }
                    val laterBase = androidx.compose.foundation.layout.a_2.o(
                        C1.j_2.b(modifier, laterButtonRef, laterConstraints as Function1<Any?, Any?>),
                        0.0f, 0.0f, buttonGap, 0.0f, 11
                    )
                    // The first click handler, De.l_2(challenge, 11), is keyed on challenge
                    // through f(). The second, De.l_2(screen, 10), is keyed on screen through h().
                    val challengeChanged = composer.f(challenge)
                    var laterClick = composer.P()
                    if (challengeChanged || laterClick === empty) {
                        laterClick = De.l_2(challenge, 11)
                        composer.n0(laterClick)
                    }
                    val laterClickable = o6.c_2.C(3, laterBase, laterClick as Function0<Any?>, false)
                    // Both buttons are built the same way: background H0.q_2.e(accentColor) with
                    // W.h_2.b(100f), then d_2.r with w6.u.J(154, 54) and d_2.f with w6.u.J(54,
                    // 54).
                    val buttonColor = H0.q_2.e(accentColor)
                    val cornerPercent = 100f
                    val laterModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.r(
                            androidx.compose.foundation.a_2.b(laterClickable, buttonColor, W.h_2.b(cornerPercent)),
                            w6.u.J(154, 54, 0, composer)
                        ), w6.u.J(54, 54, 0, composer)
                    )
                    // Each button is a separate node using A0.d_2.e. It holds white text in
                    // titleStyle: 2131951909 for the first button and 2131952219 for the second.
                    val center = A0.d_2.e
                    val laterPolicy = O.p_2.d(center, false)
                    val laterKey = java.lang.Long.hashCode(composer.T)
                    val laterLocals: n0_2 = composer.l()
                    val laterMaterialized = A0.a_2.c(laterModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(laterPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(laterLocals, setLocals, composer)
                    if (composer.S || composer.P() != laterKey) {
                        A5.e_2.x(laterKey, composer, laterKey, setCompositeKey)
                    }
                    n0.c_2.C(laterMaterialized, setModifier, composer)
                    val laterText = C1.a_2.O(2131951909, composer)
                    val white = H0.u.e
                    z1_2.b(laterText, null, white, com.bumptech.glide.f_2.M(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 3456, 1572864, 65522)
                    composer.p(true)
                    val laterRefChanged = composer.f(laterButtonRef)
                    var acceptConstraints = composer.P()
                    if (laterRefChanged || acceptConstraints === empty) {
                        acceptConstraints = Zd.j_2(laterButtonRef, 14)
                        composer.n0(acceptConstraints)
                    }
                    val acceptBase = androidx.compose.foundation.layout.a_2.o(
                        C1.j_2.b(modifier, acceptButtonRef, acceptConstraints as Function1<Any?, Any?>),
                        buttonGap, 0.0f, 0.0f, 0.0f, 14
                    )
                    val screenChanged = composer.h(screen)
                    var acceptClick = composer.P()
                    if (screenChanged || acceptClick === empty) {
                        acceptClick = De.l_2(screen, 10)
                        composer.n0(acceptClick)
                    }
                    val acceptModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.r(
                            androidx.compose.foundation.a_2.b(
                                o6.c_2.C(3, acceptBase, acceptClick as Function0<Any?>, false),
                                H0.q_2.e(accentColor), W.h_2.b(cornerPercent)
                            ), w6.u.J(154, 54, 0, composer)
                        ), w6.u.J(54, 54, 0, composer)
                    )
                    val acceptPolicy = O.p_2.d(center, false)
                    val acceptKey = java.lang.Long.hashCode(composer.T)
                    val acceptLocals: n0_2 = composer.l()
                    val acceptMaterialized = A0.a_2.c(acceptModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(acceptPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(acceptLocals, setLocals, composer)
                    if (composer.S || composer.P() != acceptKey) {
                        A5.e_2.x(acceptKey, composer, acceptKey, setCompositeKey)
                    }
                    n0.c_2.C(acceptMaterialized, setModifier, composer)
                    z1_2.b(C1.a_2.O(2131952219, composer), null, white, com.bumptech.glide.f_2.M(16), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 3456, 1572864, 65522)
                    composer.p(true)
                    // Packed horizontal chain holding both buttons
                    val chainRefs = arrayOf<C1.r_2>(laterButtonRef, acceptButtonRef)
                    // The chain takes a fresh id from scope.d and lists each button by the text of
                    // ref.a(), with the style values "packed" and 0.5f. scope.f then receives 16,
                    // the hash of each ref in order, and the hash of C1.b.a, so changing which
                    // buttons are in the chain, or their order, changes what scope.f sees.
                    val chainId = scope.d++
                    val chainRef = C1.p_2(chainId)
                    val chainContents: G1.b = G1.a_2(CharArray(0))
                    for (index in 0 until 2) {
                        val ref = chainRefs[index]
                        ref.b.get(C1.a_2::class.simpleName)
                        chainContents.p(G1.h_2.p(ref.a().toString()))
                    }
                    val chainStyle: G1.b = G1.a_2(CharArray(0))
                    chainStyle.p(G1.h_2.p("packed"))
                    chainStyle.p(G1.e_2(0.5f))
                    val chain = scope.a(chainRef)
                    chain.E("hChain")
                    chain.D("contains", chainContents)
                    chain.D("style", chainStyle)
                    scope.f(16)
                    for (index in 0 until 2) {
                        scope.f(chainRefs[index].hashCode())
                    }
                    scope.f(C1.b.a.hashCode())
                    composer.p(false)
                    // The scope.b comparison runs last, after the chain is registered, so the
                    // chain's scope.d increment falls between the two reads.
                    if (scope.b != helpersHash) {
                        n0.c_2.j(onClose as Function0<Any?>, composer)
                    }
                }
                Unit
            }
        }
    }
}
