/*
 * Builds the parts of the before-and-after guide as composable functions that all follow one
 * pattern. Each one folds the caller's changed bits and per-argument checks from composer.f or
 * composer.h into dirty, and passes dirty to composer.S to choose between building content and
 * calling composer.V(). At the end it stores, in the scope returned by composer.t(), a restart
 * object that holds the original arguments. GuideLottieBeforeAfter picks long or short asset paths
 * and hands them through BeforeAfterImagePair to BeforeAfterImageContent. GuideHeaderCard shares
 * three remembered state holders between its pointer handler, its effect and its draw lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package app.guide.beforeafter

import actions.ActionLambda
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import buttons.GuideButtons
import alarm.schedule.edit.SwitchActionFunction2
import content.CallbackContentLambda
import display.ThemeMode
import drawing.DrawPathLambda
import animation.StatusBlinkCoroutine
import navigation.GuideItem
import app.fade.NavigationItems
import panels.ThemedPanelContent
import restart.ModifierRestartLambda
import restart.PanelRestartLambda
import singletons.ComposableLambdaGroup
import state.StateEffectLambda
import theme.AppColors
import theme.AppTypography

@JvmField
val composableLambda10 = v0.c_2(-1795131499, false, ComposableLambdaGroup(10))

@JvmField
val composableLambda11 = v0.c_2(-1854313193, false, ComposableLambdaGroup(11))

@JvmField
val composableLambda12 = v0.c_2(1906008320, false, ComposableLambdaGroup(12))

/**
 * Stacks an image chosen by index above text filling the width, with text sizes M(16) and M(22)
 * applied to AppTypography.body; index never goes through composer.f, so its dirty bits come only
 * from changed.
 */
fun GuideTextPanel(
    modifier: A0.r_2,
    index: Int,
    text: k1.g_2,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(-1262598412)
    // modifier adds 4 when composer.f reports a difference and 2 otherwise, and text adds 256 or
    // 128 in the same way.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(text)) 256 else 128)
    // 0x93 tests bits 0, 1, 4 and 7; for example changed=16 with modifier and text both unchanged
    // gives 16|2|128=146, so the else branch runs, while a changed text gives 16|2|256=274, masked
    // to 18, and the content is built.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val columnModifier = y6.d_2.c0(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 32f, 0.0f, 2)
        val measurePolicy = O.X_2.a(O.k_2.a, A0.d_2.z, composer, 0)
        val compoundKey = composer.T.hashCode()
        val localMap = composer.l()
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
        val setCompoundKey = Z0.i_2.f
        // The key is written when composer.S is set, or when the value read back from composer.P()
        // no longer equals this call's compoundKey.
        if (composer.S || composer.P() != compoundKey) {
            A5.e_2.x(compoundKey, composer, compoundKey, setCompoundKey)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        h.a_2.c(z6.f_2.V(index, 6, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
        val textModifier = y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(A0.o_2.a, 1.0f), 14f, 0.0f, 0.0f, 0.0f, 14)
        val textColor = H0.u.b
        val textStyle = app.codec.O_2.b(AppTypography.body, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
            com.bumptech.glide.f_2.M(22), null, null, null, 16646141)
        // Shifting dirty right by 6 moves text's 128/256 down to 2/4, the slot of the first
        // argument here; for example 256 gives 4|0x180=388.
        j0.z1_2.c(text, textModifier, textColor, 0L, 0L, v1.k_2(5), 0L, 0, false, 0, 0, null, null, textStyle,
            composer, ((dirty shr 6) and 0xe) or 0x180, 0, 130552)
        composer.p(true)
    } else {
        composer.V()
    }
    // The restart object receives changed rather than dirty, together with the same modifier,
    // index and text, so a later rerun starts from the caller's original bits.
    val scope = composer.t()
    if (scope != null) {
        scope.d = PanelRestartLambda(modifier, index, text, changed, 19)
    }
}

/**
 * Shows six step texts in a list spaced by O.k_2.g(2f), and shares one visibility state, starting
 * at false, between the list content and a blink coroutine.
 */
fun GuideStepList(
    modifier: A0.r_2,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(-1123399171)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        // Six lookups in a fixed order give one entry per step, and a new list is built on every
        // call.
        val steps = listOf(
            C1.a_2.O(2131951750, composer), C1.a_2.O(2131951751, composer), C1.a_2.O(2131951752, composer),
            C1.a_2.O(2131951753, composer), C1.a_2.O(2131951754, composer), C1.a_2.O(2131951755, composer)
        )
        val empty = n0.m_2.a
        // When composer.P() returns n0.m_2.a, a new holder is built and given to composer.n0;
        // otherwise the stored one is reused, so visibleState keeps its identity across calls.
        var visibleValue = composer.P()
        if (visibleValue == empty) {
            visibleValue = n0.c_2.x(false)
            composer.n0(visibleValue)
        }
        val visibleState = visibleValue as app.core2.Z_2
        val listModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val arrangement = O.k_2.g(2f)
        // listContent is rebuilt when composer.f(steps) is true or nothing is stored yet, and
        // otherwise the stored StepListContent is reused.
        val stepsChanged = composer.f(steps)
        var listContent = composer.P()
        if (stepsChanged || listContent == empty) {
            listContent = StepListContent(steps, visibleState, 0)
            composer.n0(listContent)
        }
        X2.b.F(listModifier, null, null, arrangement, null, null, false, null, listContent as Function1<*, *>,
            composer, 24576, 494)
        // Created only once and keyed on Unit, so the same StatusBlinkCoroutine, holding the same
        // visibleState as the list content, is passed on every call.
        var blinkEffect = composer.P()
        if (blinkEffect == empty) {
            blinkEffect = StatusBlinkCoroutine(visibleState, null, 11)
            composer.n0(blinkEffect)
        }
        n0.c_2.h(Unit, blinkEffect as Function2<*, *, *>, composer)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ModifierRestartLambda(modifier, changed, 9)
    }
}

/**
 * Card of height 180f over an image, with a hint text; when drawingEnabled is set, it adds a
 * pointer handler and a path drawn on top.
 */
fun GuideHeaderCard(
    modifier: A0.r_2,
    drawingEnabled: Boolean,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(1595086563)
    // drawingEnabled adds 32 or 16 and is checked with composer.g; mask 0x13 with value 18 means
    // bit 0 clear, modifier 2 and drawingEnabled 16.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.g(drawingEnabled)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = n0.m_2.a
        // pathState starts from H0.m_2.a(), offsetState starts from G0.b(0L), and hintVisibleState
        // starts true; each one is created once and reused through the P/n0 slot pattern.
        var pathValue = composer.P()
        if (pathValue == empty) {
            pathValue = n0.c_2.x(H0.m_2.a())
            composer.n0(pathValue)
        }
        val pathState = pathValue as app.core2.Z_2
        var offsetValue = composer.P()
        if (offsetValue == empty) {
            offsetValue = n0.c_2.x(G0.b(0L))
            composer.n0(offsetValue)
        }
        val offsetState = offsetValue as app.core2.Z_2
        var hintValue = composer.P()
        if (hintValue == empty) {
            hintValue = n0.c_2.x(true)
            composer.n0(hintValue)
        }
        val hintVisibleState = hintValue as app.core2.Z_2
        // StateEffectLambda is built once around hintVisibleState and is passed with the constant
        // key Unit.
        var disposeEffect = composer.P()
        if (disposeEffect == empty) {
            disposeEffect = StateEffectLambda(5, hintVisibleState)
            composer.n0(disposeEffect)
        }
        n0.c_2.d(Unit, disposeEffect as Function1<*, *>, composer)
        val cardModifier = androidx.compose.foundation.layout.d_2.f(
            androidx.compose.foundation.layout.d_2.d(y6.d_2.c0(modifier, 24f, 0.0f, 2), 1.0f), 180f
        )
        val base = A0.o_2.a
        val pointerModifier: A0.r_2
        // Only this branch attaches HeaderPointerHandler, which holds all three state holders, so
        // with drawingEnabled false the box gets only the plain A0.o_2.a.
        if (drawingEnabled) {
            composer.c0(-425120288)
            var pointerHandler = composer.P()
            if (pointerHandler == empty) {
                pointerHandler = HeaderPointerHandler(0, hintVisibleState, pathState, offsetState)
                composer.n0(pointerHandler)
            }
            pointerModifier = T0.B_2.a(base, Unit, pointerHandler as PointerInputEventHandler)
            composer.p(false)
        } else {
            // This branch opens and closes its c0 group at once, so both branches pair a c0 with a
            // p(false).
            composer.c0(-425098357)
            composer.p(false)
            pointerModifier = base
        }
        val boxModifier = cardModifier.f(pointerModifier)
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val compoundKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(boxModifier, composer)
        val nodeFactory = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setCompoundKey = Z0.i_2.f
        if (composer.S || composer.P() != compoundKey) {
            A5.e_2.x(compoundKey, composer, compoundKey, setCompoundKey)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val alignedModifier = androidx.compose.foundation.layout.b.a.a(base, A0.d_2.e)
        val fillSize = androidx.compose.foundation.layout.d_2.c
        val imageModifier = alignedModifier.f(fillSize)
        h.a_2.c(z6.f_2.V(2131231321, 6, composer), null, imageModifier, null, X0.i_2.g, 0.0f, null, composer,
            24624, 104)
        val hintModifier = y6.d_2.d0(base, 17f, 17f, 0.0f, 0.0f, 12)
        j0.z1_2.b(C1.a_2.O(2131951910, composer), hintModifier, AppColors.hintTextColor, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(AppTypography.body, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0,
                com.bumptech.glide.f_2.M(19), null, null, null, 16646141), composer, 384, 0, 65528)
        // DrawPathLambda reads the same pathState and offsetState that the pointer handler holds,
        // so what it draws follows that shared state.
        if (drawingEnabled) {
            composer.c0(660712907)
            var drawPath = composer.P()
            if (drawPath == empty) {
                drawPath = DrawPathLambda(pathState, offsetState, 2)
                composer.n0(drawPath)
            }
            com.bumptech.glide.d_2.b(fillSize, drawPath as Function1<*, *>, composer, 54)
        } else {
            // The group opened here has no content; the p(false) after the if closes whichever
            // group either branch opened.
            composer.c0(648955289)
        }
        composer.p(false)
        // p(true) pairs with the g0 call made before the box node was created or reused.
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = HeaderCardRestart(modifier, drawingEnabled, changed, 0)
    }
}

/**
 * Fills its modifier with AppColors.backgroundColor, or H0.u.e when ThemeMode.isDark() is true,
 * and shows ThemedPanelContent with selector 1 around function0.
 */
fun GuideActionButton(
    modifier: A0.r_2,
    function0: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    var restartModifier = modifier
    composer.e0(-1483660325)
    // OR-ing 6 always sets modifier's bits, so modifier is never compared; with function0
    // unchanged (16) and bit 0 clear, 6|16 masked by 0x13 gives 18 and the else branch runs.
    val dirty = changed or 6 or (if (composer.h(function0)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val dark = ThemeMode.isDark()
        O.e_2.a(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                if (dark) H0.u.e else AppColors.backgroundColor, H0.q_2.b_3),
            null, v0.d_2.d(427159237, ThemedPanelContent(dark, function0, 1), composer), composer, 3072, 6
        )
        // The modifier parameter is treated as defaulted
        restartModifier = A0.o_2.a
    } else {
        composer.V()
    }
    // The restart object gets A0.o_2.a when the content was built and the caller's modifier when
    // it was not.
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, function0, changed, 17)
    }
}

/**
 * Builds the before-and-after step: a title from NavigationItems.label and asset paths chosen by
 * w6.u.C(), all handed to BeforeAfterImagePair with a remembered click action.
 */
fun GuideLottieBeforeAfter(
    modifier: A0.r_2,
    activity: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(971186807)
    val dirty = changed or 6 or (if (composer.h(activity)) 32 else 16)
    val restartModifier: A0.r_2
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val item = GuideItem.beforeAfter
        val title = NavigationItems.label(item, composer)
        // w6.u.C() true selects comment_long.json with LongImages; false selects
        // comment_short.json with ShortImages.
        val animationPath = if (w6.u.C()) {
            "Lotties/Guide/BeforeAndAfter/comment_long.json"
        } else {
            "Lotties/Guide/BeforeAndAfter/comment_short.json"
        }
        val imagesPath = if (w6.u.C()) {
            "Lotties/Guide/BeforeAndAfter/LongImages"
        } else {
            "Lotties/Guide/BeforeAndAfter/ShortImages"
        }
        // Only the 0x70 group is tested: for example changed=0 with activity changed gives
        // 6|32=38, masked to 32, so a new ActionLambda replaces the stored one.
        val activityChanged = (dirty and 0x70) == 32
        var onClick = composer.P()
        if (activityChanged || onClick == n0.m_2.a) {
            onClick = ActionLambda(7, activity)
            composer.n0(onClick)
        }
        restartModifier = A0.o_2.a
        // Passing 6 fills the callee's modifier bits, so BeforeAfterImagePair skips its own
        // composer.f(modifier) check.
        BeforeAfterImagePair(restartModifier, title, animationPath, imagesPath, onClick as Function0<Unit>, composer, 6)
    } else {
        composer.V()
        restartModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, activity, changed, 18)
    }
}

/**
 * Same pattern as GuideActionButton, but ThemedPanelContent receives selector 2.
 */
fun GuideNextButton(
    modifier: A0.r_2,
    function0: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    var restartModifier = modifier
    composer.e0(1799637883)
    val dirty = changed or 6 or (if (composer.h(function0)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val dark = ThemeMode.isDark()
        O.e_2.a(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                if (dark) H0.u.e else AppColors.backgroundColor, H0.q_2.b_3),
            null, v0.d_2.d(453504997, ThemedPanelContent(dark, function0, 2), composer), composer, 3072, 6
        )
        restartModifier = A0.o_2.a
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, function0, changed, 19)
    }
}

/**
 * Always uses AppColors.dimBackground, with no theme check, and wraps function0 in
 * CallbackContentLambda with selector 2.
 */
fun GuideBackButton(
    modifier: A0.r_2,
    function0: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    var restartModifier = modifier
    composer.e0(1345046985)
    val dirty = changed or 6 or (if (composer.h(function0)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        O.e_2.a(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, AppColors.dimBackground,
                H0.q_2.b_3),
            null, v0.d_2.d(-1039100749, CallbackContentLambda(2, function0), composer), composer, 3072, 6
        )
        restartModifier = A0.o_2.a
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, function0, changed, 20)
    }
}

/**
 * Same pattern as GuideActionButton, but ThemedPanelContent receives selector 3.
 */
fun GuideSkipButton(
    modifier: A0.r_2,
    function0: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    var restartModifier = modifier
    composer.e0(-1942232995)
    val dirty = changed or 6 or (if (composer.h(function0)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val dark = ThemeMode.isDark()
        O.e_2.a(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                if (dark) H0.u.e else AppColors.backgroundColor, H0.q_2.b_3),
            null, v0.d_2.d(-1358586809, ThemedPanelContent(dark, function0, 3), composer), composer, 3072, 6
        )
        restartModifier = A0.o_2.a
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, function0, changed, 21)
    }
}

/**
 * Like GuideBackButton, but the background modifier is wrapped in O.e_2.i and the content selector
 * is 3.
 */
fun GuideDoneButton(
    modifier: A0.r_2,
    function0: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    var restartModifier = modifier
    composer.e0(-467276997)
    val dirty = changed or 6 or (if (composer.h(function0)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        O.e_2.a(
            O.e_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                AppColors.dimBackground, H0.q_2.b_3)),
            null, v0.d_2.d(1614634661, CallbackContentLambda(3, function0), composer), composer, 3072, 6
        )
        restartModifier = A0.o_2.a
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchActionFunction2(restartModifier, function0, changed, 22)
    }
}

/**
 * Draws a themed surface from modifier and passes the dark flag, both paths and onClick to
 * BeforeAfterImageContent; title is only handed on to the restart object.
 */
fun BeforeAfterImagePair(
    modifier: A0.r_2,
    title: String,
    animationPath: String,
    imagesPath: String,
    onClick: Function0<Unit>,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(-1777278766)
    // Each parameter group is checked only when the caller left its bits at zero; title (0x30) is
    // never checked.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(animationPath)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(imagesPath)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
    }
    // For example changed=6 with both paths and onClick unchanged gives 6|128|1024|8192=9350,
    // masked by 0x2483 to 9346, so the else branch runs.
    if (composer.S(dirty and 1, (dirty and 0x2483) != 9346)) {
        val dark = ThemeMode.isDark()
        O.e_2.a(
            androidx.compose.foundation.a_2.b(modifier.f(androidx.compose.foundation.layout.d_2.c),
                if (dark) H0.u.e else AppColors.backgroundColor, H0.q_2.b_3),
            null,
            v0.d_2.d(1740996648, BeforeAfterImageContent(dark, animationPath, imagesPath, onClick), composer),
            composer, 3072, 6
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = G.y0_2(modifier, title, animationPath, imagesPath, onClick, changed, 4)
    }
}
