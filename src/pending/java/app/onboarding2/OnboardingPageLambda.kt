/*
 * Draws one of two cards into a constraint layout scope, chosen by kind. Kind 0 builds a gradient
 * panel given onClick, an icon, a message text picked by rotating a shared index, and a bordered
 * gradient button with a label; every other kind builds an image, a column holding a title and a
 * message, and a filled button that runs onClick through an ActionCallback. Each branch takes the
 * same path: skip test, a write to visibleState, refs taken from layoutScope, each child tied to
 * its ref by j_2.b with a block built or reused via composer.P() and n0, and a closing check that
 * passes onLayoutChanged on when scope.b moved. The message choice reads and updates
 * InappBanner.messageIndex and messageRotated, which live outside this class and are shared by
 * every instance.
 */
package app.onboarding2

import A0.o_2
import C1.j_2
import H0.q_2
import H0.u
import O.p_2
import O.t
import W.h_2
import app.callbacks.ActionCallback
import app.subscription.InappBanner
import constraints.AnchorConstraintBlock
import app.ui.lambdas.z1_2
import app.codec.O_2
import kb.l_2
import kotlin.collections.z_2
import kotlin.jvm.internal.Lambda
import app.core2.Z_2
import app.core2.m_2
import pages.PageConstraintBlock
import app.common.AppResources
import app.push.AppInitializer
import theme.TextStyles

/**
 * Two-argument function object whose invoke takes the composer and a changed value. kind picks
 * which card is drawn, while the other fields serve both branches: visibleState is written at the
 * start, layoutScope supplies the refs and the scope.b value compared before and after,
 * onLayoutChanged is passed on when that value moved, and onClick is wired to the clickable part.
 */
class OnboardingPageLambda(
        @JvmField val visibleState: Z_2<Unit>,
        @JvmField val layoutScope: j_2,
        @JvmField val onLayoutChanged: () -> Unit,
        @JvmField val onClick: () -> Unit,
        @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
        /**
         * Both branches share one frame: skip test, visibleState write, scope.e(), a c0 call with
         * a branch-specific key, children built in ref order, p(false), then the scope.b
         * comparison. The result is Unit in every case.
         */
        override fun invoke(composerArg: Any?, changed: Any?): Any? {
                when (kind) {
                        0 -> {
                                val composer = composerArg as n0.s_2
                                // The skip path needs both conditions: changed and 3 must equal 2,
                                // and E() must return true. For example changed = 6 gives 6 and 3
                                // = 2, so if E() is true only V() runs and nothing is drawn or
                                // written; changed = 7 gives 3 and falls through to drawing.
                                if (((changed as Number).toInt() and 3) == 2 && composer.E()) {
                                        composer.V()
                                } else {
                                        // This write happens on every run that is not skipped,
                                        // before any child is built.
                                        visibleState.value = Unit
                                        val scope = layoutScope
                                        // helpersHash is read before scope.e() so the end of the
                                        // branch can tell whether scope.b changed during the
                                        // build; only in that case is onLayoutChanged handed to
                                        // n0.c_2.j.
                                        val helpersHash = scope.b
                                        scope.e()
                                        // Each branch passes its own fixed number to c0, and each
                                        // branch ends with p(true) followed by p(false).
                                        composer.c0(1858917048)
                                        val refs = scope.d().b_3 as j_2
                                        // Four refs are taken from the same j_2 in a fixed order;
                                        // each is tied to one child through j_2.b and is also
                                        // given to the blocks that place other children relative
                                        // to it.
                                        val backgroundRef = refs.c()
                                        val iconRef = refs.c()
                                        val messageRef = refs.c()
                                        val buttonRef = refs.c()
                                        // The same pattern recurs below: P() is read, and only
                                        // when it returns the m_2.a object is a new value built
                                        // and handed to n0; any other value from P() is used as
                                        // is. Here the value is the shared
                                        // ConstraintBlock.spreadChain, so no input is checked for
                                        // change.
                                        var backgroundBlock = composer.P()
                                        val empty = m_2.a
                                        if (backgroundBlock === empty) {
                                                backgroundBlock = ConstraintBlock.spreadChain
                                                composer.n0(backgroundBlock)
                                        }
                                        val modifier = o_2.a
                                        val backgroundModifier =
                                                androidx.compose.foundation.layout.d_2.f(
                                                        j_2.b(
                                                                modifier,
                                                                backgroundRef,
                                                                backgroundBlock as Function1<C1.c_2, Unit>
                                                        ),
                                                        50f
                                                )
                                        val shadowColor = q_2.e(2154713516L)
                                        // radius is reused for the shadow call and for the h_2.b
                                        // shape of the gradient background, so both use 28f and
                                        // change together.
                                        val radius = 28f
                                        val shadowed =
                                                m6.m_2.l(backgroundModifier, shadowColor, 0.4f, radius, 12f, 4f, 32)
                                        // Two colors are wrapped in u and passed as a list through
                                        // z_2.i to m8.e_2.d; the gradient is applied on top of the
                                        // shadowed modifier, not the plain one.
                                        val colors = arrayOf(
                                                u(q_2.e(4289033471L)),
                                                u(q_2.e(4285807347L))
                                        )
                                        val gradient = androidx.compose.foundation.a_2.a(
                                                shadowed,
                                                m8.e_2.d(z_2.i(colors)),
                                                h_2.b(radius),
                                                4
                                        )
                                        // This P() result is not passed to n0 here: when it equals
                                        // m_2.a, the value comes from H1.k_2.e(composer) instead,
                                        // and either way it is cast to M.k_2 before going into
                                        // a_2.d.
                                        val rememberedSource = composer.P()
                                        // onClick is attached through a_2.d to the gradient
                                        // modifier, and p_2.a receives that full chain with no
                                        // children of its own.
                                        p_2.a(
                                                androidx.compose.foundation.a_2.d(
                                                        gradient,
                                                        (if (rememberedSource === empty) H1.k_2.e(composer)
                                                        else rememberedSource) as M.k_2,
                                                        null,
                                                        false,
                                                        onClick,
                                                        28
                                                ),
                                                composer,
                                                0
                                        )
                                        // The icon block depends on backgroundRef, so it is
                                        // rebuilt whenever f(backgroundRef) returns true as well
                                        // as on the first run; otherwise the stored
                                        // AnchorConstraintBlock is reused.
                                        val backgroundChanged = composer.f(backgroundRef)
                                        var iconBlock = composer.P()
                                        if (backgroundChanged || iconBlock === empty) {
                                                iconBlock = AnchorConstraintBlock(backgroundRef, 24)
                                                composer.n0(iconBlock)
                                        }
                                        val iconModifier =
                                                j_2.b(modifier, iconRef, iconBlock as Function1<C1.c_2, Unit>)
                                        h.a_2.c(
                                                z6.f_2.V(2131231831, 6, composer),
                                                null,
                                                iconModifier,
                                                null,
                                                null,
                                                0.0f,
                                                null,
                                                composer,
                                                48,
                                                120
                                        )
                                        // The message id is chosen once and stored through n0;
                                        // later runs read the stored Int from P() and skip the
                                        // rotation block, so the text stays fixed while that
                                        // stored value is kept.
                                        var messageId = composer.P()
                                        if (messageId === empty) {
                                                // messages.value is cast to List<*> and its chosen
                                                // entry to Number, so the list must hold numeric
                                                // ids.
                                                val messages = l_2.b(AppInitializer(6))
                                                // the shown message moves on to the next one only once
                                                if (!InappBanner.messageRotated) {
                                                        // The index steps by one and wraps by the list size.
                                                        // For a list of 3, messageIndex 0 becomes 1 and
                                                        // messageIndex 2 becomes 0.
                                                        val next = (InappBanner.messageIndex + 1) %
                                                                (messages.value as List<*>).size
                                                        // next is below zero only when messageIndex + 1 is
                                                        // negative, because Kotlin's % keeps the sign of the
                                                        // left operand; for example messageIndex -3 with
                                                        // size 3 gives -2, which is clamped to 0.
                                                        InappBanner.messageIndex = if (next < 0) 0 else next
                                                        InappBanner.messageRotated = true
                                                }
                                                // When messageRotated was already true, the current
                                                // messageIndex is used without change.
                                                messageId = ((messages.value as List<*>)[InappBanner.messageIndex]
                                                        as Number).toInt()
                                                composer.n0(messageId)
                                        }
                                        val messageRes = (messageId as Number).toInt()
                                        // or is Kotlin's non-short-circuit infix, so f runs on all
                                        // three refs every time; the block is rebuilt if any of
                                        // them reports true.
                                        val messageChanged =
                                                composer.f(iconRef) or composer.f(buttonRef) or composer.f(backgroundRef)
                                        var messageBlock = composer.P()
                                        if (messageChanged || messageBlock === empty) {
                                                // Argument order matters: SpreadConstraintBlock
                                                // names its refs anchorRef, titleRef and buttonRef,
                                                // and it receives the icon, button and background
                                                // refs in that order, with kind 0.
                                                messageBlock = SpreadConstraintBlock(iconRef, buttonRef, backgroundRef, 0)
                                                composer.n0(messageBlock)
                                        }
                                        val messageModifier =
                                                j_2.b(modifier, messageRef, messageBlock as Function1<C1.c_2, Unit>)
                                        // The stored Int is passed to C1.a_2.O with the composer,
                                        // and its result is the first argument to z1_2.b.
                                        val message = C1.a_2.O(messageRes, composer)
                                        // textColor is read once here and reused for the button
                                        // label below.
                                        val textColor = u.e
                                        // The style is TextStyles.heading passed through O_2.b
                                        // with a value from M(14); the button label below uses the
                                        // same O_2.b shape with TextStyles.button and M(13).
                                        z1_2.b(
                                                message,
                                                messageModifier,
                                                textColor,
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
                                                O_2.b(
                                                        TextStyles.heading,
                                                        0L,
                                                        com.bumptech.glide.f_2.M(14),
                                                        null,
                                                        0L,
                                                        null,
                                                        0,
                                                        0L,
                                                        null,
                                                        null,
                                                        null,
                                                        16777213
                                                ),
                                                composer,
                                                384,
                                                3120,
                                                55288
                                        )
                                        // Like the icon block, the button block depends only on
                                        // backgroundRef and is rebuilt when f(backgroundRef) is
                                        // true; it uses kind 25, while the icon uses 24.
                                        val buttonChanged = composer.f(backgroundRef)
                                        var buttonBlock = composer.P()
                                        if (buttonChanged || buttonBlock === empty) {
                                                buttonBlock = AnchorConstraintBlock(backgroundRef, 25)
                                                composer.n0(buttonBlock)
                                        }
                                        // The button chain is built in this order: ref anchoring,
                                        // d_2.p with 80f and 34f, c_2.n with the border values,
                                        // e0, the shadow, then the gradient. Reordering the chain
                                        // changes which wrapper applies over which.
                                        val buttonSize = androidx.compose.foundation.layout.d_2.p(
                                                j_2.b(modifier, buttonRef, buttonBlock as Function1<C1.c_2, Unit>),
                                                80f,
                                                34f
                                        )
                                        // borderWidth is used three times below (c_2.n, e0 and the
                                        // m6.m_2.l call), and cornerRadius is used in the border
                                        // shape, the shadow and the gradient shape, so editing
                                        // either literal changes all of its uses together.
                                        val borderWidth = 1f
                                        val borderColor = q_2.c(1291845631)
                                        val cornerRadius = 20f
                                        val buttonShadowed = m6.m_2.l(
                                                y6.d_2.e0(
                                                        com.bumptech.glide.c_2.n(
                                                                borderWidth,
                                                                borderColor,
                                                                buttonSize,
                                                                h_2.b(cornerRadius)
                                                        ),
                                                        borderWidth
                                                ),
                                                q_2.e(2154050257L),
                                                0.0f,
                                                cornerRadius,
                                                2f,
                                                borderWidth,
                                                34
                                        )
                                        // Four of the five stops use the same color value; only
                                        // the 0.65f stop differs, taking u.c(0.8f, ...) of another
                                        // color. The stops are listed in ascending order from 0.0f
                                        // to 1.0f.
                                        val stops = arrayOf(
                                                Pair(0.0f, u(q_2.e(4289559807L))),
                                                Pair(0.5f, u(q_2.e(4289559807L))),
                                                Pair(0.65f, u(u.c(0.8f, q_2.e(4292320511L)))),
                                                Pair(0.8f, u(q_2.e(4289559807L))),
                                                Pair(1.0f, u(q_2.e(4289559807L)))
                                        )
                                        val buttonBackground = androidx.compose.foundation.a_2.a(
                                                buttonShadowed,
                                                m8.e_2.e(stops),
                                                h_2.b(cornerRadius),
                                                4
                                        )
                                        // Node setup for the button container: the measure policy
                                        // from p_2.d, the hash of composer.T, the locals from l(),
                                        // and the materialized modifier are all read before g0().
                                        val measurePolicy = p_2.d(A0.d_2.a, false)
                                        val keyHash = composer.T.hashCode()
                                        val locals = composer.l()
                                        val materialized = A0.a_2.c(buttonBackground, composer)
                                        val factory = Z0.i_2.b
                                        composer.g0()
                                        // composer.S selects between k(factory) and q0(); the same
                                        // flag also forces the hash setter below.
                                        if (composer.S) {
                                                composer.k(factory)
                                        } else {
                                                composer.q0()
                                        }
                                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                                        n0.c_2.C(locals, Z0.i_2.d, composer)
                                        val setHash = Z0.i_2.f
                                        // The hash setter runs when S is true or when the value
                                        // read by P() differs from keyHash; otherwise the stored
                                        // hash is left as it is.
                                        if (composer.S || composer.P() != keyHash) {
                                                A5.e_2.x(keyHash, composer, keyHash, setHash)
                                        }
                                        // The modifier is set last, after the measure policy, the
                                        // locals and the hash.
                                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                                        // The label is the only child of the container node; it
                                        // starts from the plain o_2.a modifier with A0.d_2.e
                                        // through b.a.a, not from the button's chain.
                                        val labelModifier =
                                                androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e)
                                        z1_2.b(
                                                AppResources.getString(2131951834),
                                                labelModifier,
                                                textColor,
                                                0L,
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
                                                O_2.b(
                                                        TextStyles.button,
                                                        0L,
                                                        com.bumptech.glide.f_2.M(13),
                                                        null,
                                                        0L,
                                                        null,
                                                        0,
                                                        0L,
                                                        null,
                                                        null,
                                                        null,
                                                        16777213
                                                ),
                                                composer,
                                                384,
                                                0,
                                                65528
                                        )
                                        // p(true) follows the label, the node's only child;
                                        // p(false) is the last composer call of the branch, before
                                        // the scope.b check.
                                        composer.p(true)
                                        composer.p(false)
                                        // Comparing scope.b with the value saved before scope.e()
                                        // decides whether onLayoutChanged is passed to n0.c_2.j;
                                        // if the build left scope.b unchanged, nothing more is
                                        // done.
                                        if (scope.b != helpersHash) {
                                                n0.c_2.j(onLayoutChanged, composer)
                                        }
                                }
                        }
                        else -> {
                                // Any kind other than 0 draws this card, with the same skip test
                                // and start-up steps as kind 0 but a different c0 key and three
                                // refs instead of four.
                                val composer = composerArg as n0.s_2
                                if (((changed as Number).toInt() and 3) == 2 && composer.E()) {
                                        composer.V()
                                } else {
                                        visibleState.value = Unit
                                        val scope = layoutScope
                                        val helpersHash = scope.b
                                        scope.e()
                                        composer.c0(1989950493)
                                        val refs = scope.d().b_3 as j_2
                                        // The three refs are taken in order for the image, the
                                        // column and the button.
                                        val imageRef = refs.c()
                                        val columnRef = refs.c()
                                        val buttonRef = refs.c()
                                        var imageBlock = composer.P()
                                        val empty = m_2.a
                                        // These blocks come from PageConstraintBlock and take no
                                        // refs, so they are built only when P() returns m_2.a; no
                                        // change check is ever made for them.
                                        if (imageBlock === empty) {
                                                imageBlock = PageConstraintBlock.imageBlock
                                                composer.n0(imageBlock)
                                        }
                                        val modifier = o_2.a
                                        val imageModifier =
                                                j_2.b(modifier, imageRef, imageBlock as Function1<C1.c_2, Unit>)
                                        h.a_2.c(
                                                z6.f_2.V(2131231636, 6, composer),
                                                null,
                                                imageModifier,
                                                null,
                                                null,
                                                0.0f,
                                                null,
                                                composer,
                                                48,
                                                120
                                        )
                                        var columnBlock = composer.P()
                                        if (columnBlock === empty) {
                                                columnBlock = PageConstraintBlock.textColumnBlock
                                                composer.n0(columnBlock)
                                        }
                                        val columnModifier =
                                                j_2.b(modifier, columnRef, columnBlock as Function1<C1.c_2, Unit>)
                                        val horizontalAlignment = A0.d_2.D
                                        // t.a builds the column's policy from O.k_2.b and
                                        // A0.d_2.D. The node setup that follows matches the kind 0
                                        // container, but keeps the setter values in locals.
                                        val columnPolicy = t.a(O.k_2.b, horizontalAlignment, composer, 48)
                                        val keyHash = composer.T.hashCode()
                                        val locals = composer.l()
                                        val materialized = A0.a_2.c(columnModifier, composer)
                                        val factory = Z0.i_2.b
                                        composer.g0()
                                        if (composer.S) {
                                                composer.k(factory)
                                        } else {
                                                composer.q0()
                                        }
                                        // setMeasurePolicy, setLocals, setHash and setModifier are
                                        // reused by the button box below, which calls its setters
                                        // in the same order.
                                        val setMeasurePolicy = Z0.i_2.e
                                        n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
                                        val setLocals = Z0.i_2.d
                                        n0.c_2.C(locals, setLocals, composer)
                                        val setHash = Z0.i_2.f
                                        if (composer.S || composer.P() != keyHash) {
                                                A5.e_2.x(keyHash, composer, keyHash, setHash)
                                        }
                                        val setModifier = Z0.i_2.c
                                        n0.c_2.C(materialized, setModifier, composer)
                                        // The title and the message are children of the column
                                        // node and are emitted in call order, so the title comes
                                        // first.
                                        val title = C1.a_2.O(2131953253, composer)
                                        val titleStyle = TextStyles.heading
                                        val textColor = u.e
                                        // The title passes M(20) as a direct argument while also
                                        // passing TextStyles.heading as its style.
                                        z1_2.b(
                                                title,
                                                modifier,
                                                textColor,
                                                com.bumptech.glide.f_2.M(20),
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
                                                titleStyle,
                                                composer,
                                                3504,
                                                1572864,
                                                65520
                                        )
                                        // horizontalPadding fills both the second and fourth
                                        // numeric arguments of d0 around 12f, so those two values
                                        // always stay equal.
                                        val horizontalPadding = 50f
                                        val messageModifier = y6.d_2.d0(
                                                modifier,
                                                horizontalPadding,
                                                12f,
                                                horizontalPadding,
                                                0.0f,
                                                8
                                        )
                                        val message = C1.a_2.O(2131953252, composer)
                                        val bodyStyle = TextStyles.body
                                        val messageColor = q_2.d(168, 168, 168, 255)
                                        val messageSize = com.bumptech.glide.f_2.M(14)
                                        val lineHeight = com.bumptech.glide.f_2.M(21)
                                        // lineHeight from M(21) and v1.k_2(3) are passed to this
                                        // text only; the title and the label leave those positions
                                        // empty.
                                        z1_2.b(
                                                message,
                                                messageModifier,
                                                messageColor,
                                                messageSize,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                v1.k_2(3),
                                                lineHeight,
                                                0,
                                                false,
                                                0,
                                                0,
                                                bodyStyle,
                                                composer,
                                                3456,
                                                1572870,
                                                63984
                                        )
                                        // p(true) closes the column node after its two texts,
                                        // before the button box is set up.
                                        composer.p(true)
                                        var buttonBlock = composer.P()
                                        if (buttonBlock === empty) {
                                                buttonBlock = PageConstraintBlock.buttonBlock
                                                composer.n0(buttonBlock)
                                        }
                                        val buttonAnchored =
                                                j_2.b(modifier, buttonRef, buttonBlock as Function1<C1.c_2, Unit>)
                                        // onClick is checked with f(click); a new
                                        // ActionCallback(11, click) is built when f reports true
                                        // or on the first run, so a replaced onClick reaches the
                                        // button.
                                        val click = onClick
                                        val clickChanged = composer.f(click)
                                        var clickBlock = composer.P()
                                        if (clickChanged || clickBlock === empty) {
                                                clickBlock = ActionCallback(11, click)
                                                composer.n0(clickBlock)
                                        }
                                        // The chain runs outward from buttonAnchored: o6.c_2.C
                                        // with the click callback, then d_2.r with the w6.u.J(200,
                                        // 54, 0, composer) result, then d_2.f with 56f, then a_2.b
                                        // with a fixed color and an h_2.b(28f) shape.
                                        val buttonModifier = androidx.compose.foundation.a_2.b(
                                                androidx.compose.foundation.layout.d_2.f(
                                                        androidx.compose.foundation.layout.d_2.r(
                                                                o6.c_2.C(
                                                                        3,
                                                                        buttonAnchored,
                                                                        clickBlock as Function0<Unit>,
                                                                        false
                                                                ),
                                                                w6.u.J(200, 54, 0, composer)
                                                        ),
                                                        56f
                                                ),
                                                q_2.d(125, 69, 248, 255),
                                                h_2.b(28f)
                                        )
                                        // The second node setup reuses factory and the column's
                                        // setter values; its own policy, hash, locals and modifier
                                        // are read fresh.
                                        val boxPolicy = p_2.d(A0.d_2.a, false)
                                        val boxKeyHash = composer.T.hashCode()
                                        val boxLocals = composer.l()
                                        val boxMaterialized = A0.a_2.c(buttonModifier, composer)
                                        composer.g0()
                                        if (composer.S) {
                                                composer.k(factory)
                                        } else {
                                                composer.q0()
                                        }
                                        n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
                                        n0.c_2.C(boxLocals, setLocals, composer)
                                        if (composer.S || composer.P() != boxKeyHash) {
                                                A5.e_2.x(boxKeyHash, composer, boxKeyHash, setHash)
                                        }
                                        n0.c_2.C(boxMaterialized, setModifier, composer)
                                        val labelModifier =
                                                androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e)
                                        // The label is resource-based text given M(16) and
                                        // TextStyles.button.
                                        val label = C1.a_2.O(2131951978, composer)
                                        val buttonStyle = TextStyles.button
                                        z1_2.b(
                                                label,
                                                labelModifier,
                                                textColor,
                                                com.bumptech.glide.f_2.M(16),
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
                                                buttonStyle,
                                                composer,
                                                3456,
                                                1572864,
                                                65520
                                        )
                                        // p(true) closes the button box; p(false) then ends the
                                        // branch, which is followed by the same scope.b check as
                                        // in kind 0.
                                        composer.p(true)
                                        composer.p(false)
                                        if (scope.b != helpersHash) {
                                                n0.c_2.j(onLayoutChanged, composer)
                                        }
                                }
                        }
                }
                return Unit
        }
}
