/*
 * Draws a habit countdown screen as content for a BoxWithConstraints scope. A top block and a
 * content column are both shifted upward by an animatable that is kept in the composer. The column
 * shows the habit icon, name and a progress line, then an animated timer panel, then a box holding
 * a row of two round buttons with a sliding pill on top of it. The progress figures come from the
 * focus and break minute states, divided into hours when useHours is set. Each click handler is
 * read back from composer.P() and replaced through composer.n0 only when a change check on the
 * values it captures returns true or the slot holds the empty marker.
 */
package app.habit

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.StateAction
import app.actions.TransitionSpec
import app.animation.AnimatableEffect
import app.attrs.ColorScheme2
import app.coroutines.ComposeLambda
import app.habit.detail.HabitItemViewModel
import habit.model.HabitItemData
import app.theme.HabitColors
import app.typography.AppTypography
import app.widgets.ColoredContent

/**
 * Carries every state, limit and callback the screen reads. The instance itself is the content
 * lambda, invoked with the box scope, the composer and an Int of change flags.
 */
class HabitCountdownContent(
    val colors: ColorScheme2,
    val uiState: HabitItemData,
    val useHours: Boolean,
    val visible: Boolean,
    completedState: app.core2.Z_2,
    val focusMinutes: app.core2.Z_2,
    val breakMinutes: app.core2.Z_2,
    val sliderOffset: G.c_2,
    val sliderAnchor: G.c_2,
    showDialog: app.core2.Z_2,
    val scrollOffset: G.c_2,
    val limitHours: Int,
    val limitMinutes: Int,
    val navigator: Q.x_2,
    val callbacks: CalendarHost,
    val scope: Ib.D_2,
    val onDismiss: HabitItemViewModel,
    val isSheetOpen: app.core2.O0_2,
    val offsetAnim: G.c_2,
    val isLoading: app.core2.Z_2,
    hasSeen: app.core2.Z_2,
) : ComposeLambda {
    /**
     * Three constructor parameters typed app.core2.Z_2 are kept as app.core2.O0_2, and the body
     * reads their value through that type. completedState decides which minute count the progress
     * line shows.
     */
    val completedState: app.core2.O0_2 = completedState
    val showDialog: app.core2.O0_2 = showDialog
    val hasSeen: app.core2.O0_2 = hasSeen

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as BoxWithConstraintsScope
        val composer = p2 as n0.s_2
        val flags = p3 as Int
        val config = CalendarHost.DEFAULT_CONFIG
        var mask = flags
        // When bits 2 and 4 of flags are both clear, the composer is asked about boxScope. 4 is
        // ORed in when composer.f returns true, 2 otherwise; for example, flags 0 with f true
        // gives mask 4.
        if ((flags and 6) == 0) {
            mask = flags or (if (composer.f(boxScope)) 4 else 2)
        }
        // The body runs only when composer.S returns true for these two arguments. Mask 18 passes
        // 0 and false, while mask 4 passes 0 and true. When S returns false, only composer.V()
        // runs.
        if (composer.S(mask and 1, (mask and 19) != 18)) {
            val maxHeight = boxScope.b()
            val halfHeight = 0.5f * maxHeight
            // Example: maxHeight 800 gives halfHeight 400 and initialOffset 320.
            val initialOffset = maxHeight * 0.4f
            val empty = n0.m_2.a
            // Remembered offset animatable, starting at 40% of the available height
            val animatedOffset = composer.P()
            // A new animatable is made only when composer.P() returns the empty marker. Otherwise
            // the object returned is reused as is, and initialOffset is not applied to it.
            val animatable = if (animatedOffset == empty) {
                val animatable = G.d_2.a(initialOffset)
                composer.n0(animatable)
                animatable
            } else {
                animatedOffset
            }
            val anim = animatable as G.c_2
            val key = Unit
            val keyChanged = composer.h(anim)
            val lambda = composer.P()
            var launcher = lambda
            // The effect lambda is replaced when composer.h reports anim as changed or the slot is
            // empty. It is then passed to n0.c_2.h with Unit as the key.
            if (keyChanged || lambda == empty) {
                val newLambda = AnimatableEffect(9, anim, null)
                composer.n0(newLambda)
                launcher = newLambda
            }
            n0.c_2.h(key, launcher as Function2<*, *, *>, composer)

            val modifier = A0.o_2.a
            // The top block is full width and halfHeight tall, moved up by anim's value plus
            // halfHeight, while the column moves up by anim's value alone. The block's bottom edge
            // therefore meets the column's top. With anim at 320 and halfHeight at 400, the block
            // spans -720 to -320.
            val topModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), halfHeight
                ),
                0.0f, -((anim.e() as Number).toFloat() + halfHeight), 1
            )
            val theme = colors
            val background = theme.backgroundColor
            val accent = theme.accentColor
            val rectangle = H0.q_2.b
            O.p_2.a(androidx.compose.foundation.a_2.b(topModifier, background, rectangle), composer, 0)

            // Content column
            val columnModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c,
                    0.0f, -(anim.e() as Number).toFloat(), 1
                ),
                theme.backgroundColor, rectangle
            )
            val horizontal = A0.d_2.D
            val columnPolicy = O.t.a(O.k_2.b, horizontal, composer, 48)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = A0.a_2.c(columnModifier, composer)
            val constructor = Z0.i_2.b
            // Every layout node here follows one sequence. It calls g0, then k(constructor) when
            // composer.S is true or q0 otherwise, then sets the measure policy and locals. The
            // hash is set only when S is true or the stored hash differs, and then the modifier is
            // set. Each g0 is paired with a later composer.p(true): the row closes after the right
            // button, and the pill and box close together before the spacer.
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(columnLocals, setLocals, composer)
            val setHash = Z0.i_2.f
            if (composer.S || composer.P() != columnHash) {
                A5.e_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(columnMaterialized, setModifier, composer)

            val iconModifier = androidx.compose.foundation.layout.d_2.k(
                y6.d_2.d0(O.e_2.i(modifier), 0.0f, 80f, 0.0f, 0.0f, 13), 64f
            )
            val habit = uiState.habit
            // The icon gets the colour resolved from habit.color in both colour slots.
            c5.k_2.b(
                habit.icon, iconModifier,
                HabitColors.colorOf(habit.color, composer, 0),
                HabitColors.colorOf(habit.color, composer, 0),
                composer, 48
            )
            val horizontalPadding = 38f
            val titleModifier = androidx.compose.foundation.layout.d_2.d(
                y6.d_2.d0(modifier, horizontalPadding, 14f, horizontalPadding, 0.0f, 8), 1.0f
            )
            val title = habit.name
            val titleStyle = AppTypography.title
            val titleSize = com.bumptech.glide.f_2.M(24)
            val black = H0.u.b
            j0.z1_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(titleStyle, black, titleSize, null, 0L, null, 3, 0L, null, null, null, 16744444),
                composer, 0, 0, 65532
            )

            // Progress line: "<label>: <current>/<total> <unit>"
            val progressModifier = androidx.compose.foundation.layout.d_2.d(
                y6.d_2.d0(modifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8), 1.0f
            )
            val progressLabel = C1.a_2.O(2131951772, composer)
            val completed = completedState.value as Boolean
            val hours = useHours
            val focus = focusMinutes
            val breaks = breakMinutes
            // Example: focus 90 and breaks 30. If completed with useHours, current is 1 and total
            // is 1, because integer division drops 30 minutes. If not completed, without hours,
            // the line reads 30/90. Values under 60 show 0 in hours.
            val current = if (completed) {
                if (hours) (focus.value as Number).toInt() / 60 else (focus.value as Number).toInt()
            } else {
                if (hours) (breaks.value as Number).toInt() / 60 else (breaks.value as Number).toInt()
            }
            val total = if (hours) (focus.value as Number).toInt() / 60 else (focus.value as Number).toInt()
            val groupKey: Int
            val unitRes: Int
            // The group key and the unit both switch on useHours, so the unit label matches how
            // current and total were divided.
            if (hours) {
                groupKey = 1521694440
                unitRes = 2131951854
            } else {
                groupKey = 1521800460
                unitRes = 2131951856
            }
            val unitLabel = p0.c_2.h(composer, groupKey, unitRes, composer, false)
            j0.z1_2.b(
                com.appsflyer.internal.j_2.q(
                    StringBuilder().append(progressLabel).append(": ").append(current).append("/")
                        .append(total),
                    " ", unitLabel
                ),
                progressModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(AppTypography.caption, black, com.bumptech.glide.f_2.M(13), null, 0L, null, 3, 0L, null, null, null, 16744444),
                composer, 0, 0, 65532
            )

            val weightModifier = O.w_2.b(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1.0f)
            val isVisible = visible
            val viewModel = onDismiss
            // The timer panel is shown while visible is true. It receives the slider and scroll
            // states, limits, navigator, callbacks, scope and the view model passed as onDismiss.
            androidx.compose.animation.a_2.b(
                isVisible, weightModifier, null, null, null, null,
                v0.d_2.d(
                    66346194,
                    TimerPanelContent(
                        sliderOffset, sliderAnchor, theme, showDialog, scrollOffset, limitHours,
                        limitMinutes, navigator, callbacks, scope, viewModel, isSheetOpen
                    ),
                    composer
                ),
                composer, 1572864, 60
            )

            // Bottom controls box
            val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val center = A0.d_2.e
            val boxPolicy = O.p_2.d(center, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = A0.a_2.c(boxModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
            n0.c_2.C(boxLocals, setLocals, composer)
            if (composer.S || composer.P() != boxHash) {
                A5.e_2.x(boxHash, composer, boxHash, setHash)
            }
            n0.c_2.C(boxMaterialized, setModifier, composer)

            val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val rowPolicy = O.X_2.a(O.k_2.a, A0.d_2.z, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = A0.a_2.c(rowModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
            n0.c_2.C(rowLocals, setLocals, composer)
            if (composer.S || composer.P() != rowHash) {
                A5.e_2.x(rowHash, composer, rowHash, setHash)
            }
            n0.c_2.C(rowMaterialized, setModifier, composer)

            val buttonPadding = 28f
            val leftPadded = y6.d_2.d0(modifier, buttonPadding, 0.0f, 0.0f, 0.0f, 14)
            val buttonSize = 56f
            val leftSized = androidx.compose.foundation.layout.d_2.o(leftPadded, buttonSize)
            val white = H0.u.e
            val circle = W.h_2.a
            val leftBackground = androidx.compose.foundation.a_2.b(leftSized, white, circle)
            val loading: app.core2.O0_2 = isLoading
            // Kotlin's infix or does not short-circuit, so both change checks always run, in the
            // same order on every pass.
            val leftChanged = composer.f(loading) or composer.h(viewModel)
            var leftClick = composer.P()
            if (leftChanged || leftClick == empty) {
                leftClick = StateAction(14, viewModel, loading)
                composer.n0(leftClick)
            }
            val leftButton = o6.c_2.C(3, leftBackground, leftClick as Function0<*>, false)
            val leftPolicy = O.p_2.d(A0.d_2.a, false)
            val leftHash = composer.T.hashCode()
            val leftLocals = composer.l()
            val leftMaterialized = A0.a_2.c(leftButton, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            n0.c_2.C(leftPolicy, setMeasurePolicy, composer)
            n0.c_2.C(leftLocals, setLocals, composer)
            if (composer.S || composer.P() != leftHash) {
                A5.e_2.x(leftHash, composer, leftHash, setHash)
            }
            n0.c_2.C(leftMaterialized, setModifier, composer)
            // The coloured content inside the left button shows while loading is true, or while
            // visible is true and hasSeen is false, because && binds tighter than ||.
            androidx.compose.animation.a_2.b(
                (loading.value as Boolean) || isVisible && !(hasSeen.value as Boolean),
                null, null, null, null, null,
                v0.d_2.d(1728266274, ColoredContent(theme, 2), composer),
                composer, 1572864, 62
            )
            composer.p(true)
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight-1 element with fill set sits between the left and right buttons in the row,
            // taking the space left over between them.
            O.e_2.b(LayoutWeightElement(1.0f, true), composer)

            val rightModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.o(
                    y6.d_2.d0(modifier, 0.0f, 0.0f, buttonPadding, 0.0f, 11), buttonSize
                ),
                white, circle
            )
            // The right button and the pill check the same four values. Both build a TimerAction
            // from them and differ only in the last argument, 1 here and 2 for the pill.
            val rightChanged = composer.g(isVisible) or composer.h(viewModel) or composer.f(breaks) or composer.f(focus)
            var rightClick = composer.P()
            if (rightChanged || rightClick == empty) {
                rightClick = TimerAction(isVisible, viewModel, breaks, focus, 1)
                composer.n0(rightClick)
            }
            val rightButton = o6.c_2.C(3, rightModifier, rightClick as Function0<*>, false)
            h.a_2.c(
                z6.f_2.V(2131231389, 6, composer), null, rightButton, null, null, 0.0f,
                H0.n_2(5, accent), composer, 48, 56
            )
            composer.p(true)

            // Sliding pill button
            val pillModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        y6.d_2.c0(modifier, (offsetAnim.e() as Number).toFloat(), 0.0f, 2), 1.0f
                    ),
                    buttonSize
                ),
                accent, W.h_2.b(buttonPadding)
            )
            val pillChanged = composer.g(isVisible) or composer.h(viewModel) or composer.f(breaks) or composer.f(focus)
            var pillClick = composer.P()
            if (pillChanged || pillClick == empty) {
                val action = TimerAction(isVisible, viewModel, breaks, focus, 2)
                composer.n0(action)
                pillClick = action
            }
            val pillButton = o6.c_2.C(3, pillModifier, pillClick as Function0<*>, false)
            val pillPolicy = O.p_2.d(center, false)
            val pillHash = composer.T.hashCode()
            val pillLocals = composer.l()
            val pillMaterialized = A0.a_2.c(pillButton, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            n0.c_2.C(pillPolicy, setMeasurePolicy, composer)
            n0.c_2.C(pillLocals, setLocals, composer)
            if (composer.S || composer.P() != pillHash) {
                A5.e_2.x(pillHash, composer, pillHash, setHash)
            }
            n0.c_2.C(pillMaterialized, setModifier, composer)
            val targetState: Any = isVisible
            // The transition spec captures no state, so unlike the click handlers it is created
            // only when the slot is empty. The toggle content is keyed on visible.
            var transition = composer.P()
            if (transition == empty) {
                transition = TransitionSpec(14)
                composer.n0(transition)
            }
            androidx.compose.animation.a_2.b(
                targetState, null, transition as Function1<*, *>, null, null, null,
                HabitCountdownSingletons.toggleContent, composer, 1573248, 58
            )
            composer.p(true)
            composer.p(true)
            // Once the box is finished, a last element sized 60 is added to the column before the
            // column itself is finished.
            O.e_2.b(androidx.compose.foundation.layout.d_2.f(O.e_2.h(modifier), 60f), composer)
            composer.p(true)
        } else {
            // When the body is skipped, nothing above runs, and the lambda returns Unit in both
            // branches.
            composer.V()
        }
        return Unit
    }
}
