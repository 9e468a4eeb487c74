/*
 * Two-argument callback that dispatches by kind to one of several Compose renderers, or for kind 5
 * to a click handler. Receiver, index, flags and extra are captured at construction and cast back
 * to the types each branch expects. For composable kinds p1 is the Composer and p2 is unused,
 * while kind 5 reads p1 as a position Int and p2 as a title String. Some constructors fix kind and
 * others take it as an argument, and their trailing ignored parameter is never stored.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeHelpers
import app.ui.util2.ComposeUtils
import app.drink.WeightUnit
import app.host.ButtonHost
import app.host.HostLayout
import app.logging.EventMessages
import app.onboarding.GoalPickerFragment
import app.render.HostRenderer
import app.routine.detail.ScrollToPageCoroutine
import app.ui2.WidgetScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pomodoro.ui.PomodoroComposables
import pomodoro.ui.TimerMode

/**
 * flags means something different in each branch: most set its lowest bit before n0.c_2.F, kinds
 * 1, 2 and 6 pass it as a separate argument, and kind 5 hands it to the coroutine.
 */
class ParamLambda private constructor(
    val kind: Int,
    val receiver: Any?,
    val index: Int,
    val flags: Int,
    val extra: Any?
) : Function2<Any?, Any?, Unit> {

    constructor(receiver: Modifier, index: Int, flags: Int, extra: String, ignored: Int) :
        this(2, receiver, index, flags, extra)

    constructor(receiver: Modifier, extra: TimerMode, index: Int, flags: Int, ignored: Int) :
        this(6, receiver, index, flags, extra)

    /**
     * Forwards kind unchanged, so the caller must give a kind whose branch accepts the receiver
     * and extra types passed.
     */
    constructor(receiver: Any?, index: Int, extra: Any?, flags: Int, kind: Int) :
        this(kind, receiver, index, flags, extra)

    /**
     * Same as the constructor above but with index and extra swapped in the parameter order.
     */
    constructor(receiver: Any?, extra: Any?, index: Int, flags: Int, kind: Int) :
        this(kind, receiver, index, flags, extra)

    constructor(receiver: ButtonHost, index: Int, extra: v0.c_2, ignored: Int, flags: Int) :
        this(1, receiver, index, flags, extra)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // kind 0: ProDialog.renderWeightValue(index, unit, composer)
            0 -> {
                val dialog = receiver as ProDialog
                val unit = extra as WeightUnit
                val composer = p1 as Composer
                // flags or 1 forces the lowest bit on before the value goes to n0.c_2.F.
                dialog.renderWeightValue(
                    index,
                    unit,
                    composer,
                    n0.c_2.F(flags or 1)
                )
            }
            // kind 1: host content with a composable lambda
            1 -> {
                val composable = receiver as ButtonHost
                val content = extra as v0.c_2
                val composer = p1 as Composer
                // A fixed constant goes to F here, and flags is passed separately as the last
                // argument.
                val dirty = n0.c_2.F(3073)
                ComposeHelpers.hostContent(composable, index, content, composer, dirty, flags)
            }
            // kind 2: modifier with a String label
            2 -> {
                val modifier = receiver as Modifier
                val label = extra as String
                val composer = p1 as Composer
                // A constant is used here too, while flags travels as its own argument.
                val dirty = n0.c_2.F(385)
                ComposeUtils.renderLabel(modifier, index, flags, label, composer, dirty)
            }
            // kind 3: renderDayCountPicker(index, dirty, modifier, composer)
            3 -> {
                val fragment = receiver as GoalPickerFragment
                val modifier = extra as Modifier
                val composer = p1 as Composer
                val dirty = n0.c_2.F(flags or 1)
                fragment.renderDayCountPicker(index, dirty, modifier, composer)
            }
            // kind 4: WidgetScreen.DrawOption with a composable lambda
            4 -> {
                val composable = receiver as WidgetScreen
                val content = extra as v0.c_2
                val composer = p1 as Composer
                val dirty = n0.c_2.F(flags or 1)
                composable.DrawOption(index, content, composer, dirty)
            }
            // kind 5: catalog click: log the title and launch the scroll coroutine
            5 -> {
                val scope = receiver as CoroutineScope
                val pagerState = extra as Q.x_2
                // Non-matching argument types throw ClassCastException, since both casts are
                // unchecked by kind.
                val position = p1 as Int
                val title = p2 as String
                val extraMap = mapOf(Pair("title", title))
                val message = EventMessages.format(
                    "Content_Catalog_Clicked",
                    "event: ",
                    "Content_Catalog_Clicked",
                    "message",
                    extraMap
                )
                com.bumptech.glide.c_2.w().a.b(message)
                // The launch does not wait, so invoke returns before the coroutine gets
                // pagerState, index, position and flags.
                scope.launch(block = ScrollToPageCoroutine(pagerState, index, position, flags, null))
            }
            // kind 6: timer mode option
            6 -> {
                val modifier = receiver as Modifier
                val mode = extra as TimerMode
                val composer = p1 as Composer
                // Only the constant 1 goes to F, and flags is passed separately.
                val dirty = n0.c_2.F(1)
                PomodoroComposables.timerModeOption(modifier, mode, index, flags, composer, dirty)
            }
            // other kinds: render the host layout
            else -> {
                // Every kind not listed above lands here, so the receiver must be a HostLayout and
                // extra a ButtonHost.
                val layout = receiver as HostLayout
                val host = extra as ButtonHost
                val composer = p1 as Composer
                HostRenderer.render(layout, host, index, composer, n0.c_2.F(flags or 1))
            }
        }
    }
}
