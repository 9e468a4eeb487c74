/*
 * Runs one of several Compose lambda bodies, picked by the integer kind, through the two-argument
 * invoke that Function2 requires. In this when only kind 20 has a body. It casts p1 to a Composer,
 * p2 to an Int of change flags, target to GuideSubscribeViewModel and argument to
 * GuideSubscribeFragment. It caches nine callbacks bound to the fragment in the composition's slot
 * table, rebuilding each only when the fragment instance changes or the slot is still
 * Composer.Empty, and then hands them with the view model to com.bumptech.glide.d_2.i. Kinds
 * without a branch in this when return without doing anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privatro

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import life.enerjoy.alarm.guide.subscribe.i
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.module.debug.DebugInappSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugVibrateDemoFragment
import life.enerjoy.alarm.schedule.db.RoomHabit
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer

// Several lambda bodies share this class; [kind] selects which one runs.
class ComposeDispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function2<Any?, Any?, Unit> {

    // The second argument is not used.
    constructor(
        target: Any?,
        ignored: Int,
        kind: Int,
        argument: Any?,
    ) : this(kind, target, argument)

    /**
     * p1 and p2 have no fixed meaning; each branch casts them, so a caller passing the wrong types
     * gets a ClassCastException at the cast rather than a silent no-op.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val modifier = Modifier
        // Composer.Empty is what rememberedValue returns for a slot that has never been written,
        // so every comparison against it below is true on the first composition.
        val empty: Any? = Composer.Empty
        when (kind) {
            20 -> {
                val slot = target as app.switchmap.GuideSubscribeViewModel
                val activity = argument as GuideSubscribeFragment
                val composer = p1 as Composer
                val flags = p2 as Int
                // The first argument is whether the two low flag bits differ from 2, and the
                // second is the lowest bit. Flags 3 gives (true, 1) and forces the body to run,
                // while flags 2 gives (false, 0) and lets the composer skip the body when nothing
                // it tracks has changed.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // changedInstance compares the fragment by identity with the one recorded for
                    // this slot. If it differs, or rememberedValue is still Empty, a new
                    // GuideSubscribeAction(activity, 0) is built and written back; otherwise the
                    // stored one is reused, so recomposing with the same fragment keeps the
                    // callback's identity stable.
                    val dialogState = composer.changedInstance(activity)
                    val messageId = composer.rememberedValue()
                    val descriptionId = (if (dialogState || messageId === empty) {
                        val body = app.switchmap.GuideSubscribeAction(activity, 0)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        messageId
                    }) as Function0<*>
                    // This block repeats the pattern with index 1. The slot reads are positional,
                    // so all nine blocks must run in the same order on every composition; skipping
                    // one conditionally would shift the later reads onto slots written by other
                    // blocks.
                    val descState = composer.changedInstance(activity)
                    val panelHeight = composer.rememberedValue()
                    val panelHeightState = (if (descState || panelHeight === empty) {
                        val body = app.switchmap.GuideSubscribeAction(activity, 1)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        panelHeight
                    }) as Function0<*>
                    val headerHeight = composer.changedInstance(activity)
                    val headerHeightState = composer.rememberedValue()
                    val headerHeightStateValue = (if (headerHeight || headerHeightState === empty) {
                        val body = app.switchmap.GuideSubscribeAction(activity, 2)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        headerHeightState
                    }) as Function0<*>
                    val isShowing = composer.changedInstance(activity)
                    val isShowingState = composer.rememberedValue()
                    val isShowingStateValue = (if (isShowing || isShowingState === empty) {
                        val body = app.switchmap.GuideSubscribeAction(activity, 3)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingState
                    }) as Function0<*>
                    // From here the callbacks are GuideSubscribeHandler instances with indices 1
                    // to 4, cast to Function1 because they take one argument, unlike the Function0
                    // actions above.
                    val isShowing2 = composer.changedInstance(activity)
                    val isShowingState2 = composer.rememberedValue()
                    val isShowingStateValue2 = (if (isShowing2 || isShowingState2 === empty) {
                        val body = app.switchmap.GuideSubscribeHandler(activity, 1)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingState2
                    }) as Function1<*, *>
                    val isShowingLabel = composer.changedInstance(activity)
                    val isShowingStateValue3 = composer.rememberedValue()
                    val isShowingValue3 = (if (isShowingLabel || isShowingStateValue3 === empty) {
                        val body = app.switchmap.GuideSubscribeHandler(activity, 2)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingStateValue3
                    }) as Function1<*, *>
                    val isShowingLabelValue = composer.changedInstance(activity)
                    val isShowingLabelState = composer.rememberedValue()
                    val isShowingLabelStateValue = (if (isShowingLabelValue || isShowingLabelState === empty) {
                        val body = app.switchmap.GuideSubscribeHandler(activity, 3)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingLabelState
                    }) as Function1<*, *>
                    val isShowingLabelValue2 = composer.changedInstance(activity)
                    val isShowingLabelState2 = composer.rememberedValue()
                    val isShowingLabelStateValue2 = (if (isShowingLabelValue2 || isShowingLabelState2 === empty) {
                        val body = app.switchmap.GuideSubscribeHandler(activity, 4)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingLabelState2
                    }) as Function1<*, *>
                    // The ninth block goes back to GuideSubscribeAction with index 4, so the
                    // actions use indices 0 to 4 and the handlers use 1 to 4.
                    val isShowingLabelValue3 = composer.changedInstance(activity)
                    val isShowingLabelState3 = composer.rememberedValue()
                    val isShowingLabelStateValue3 = (if (isShowingLabelValue3 || isShowingLabelState3 === empty) {
                        val body = app.switchmap.GuideSubscribeAction(activity, 4)
                        composer.updateRememberedValue(body)
                        body
                    } else {
                        isShowingLabelState3
                    }) as Function0<*>
                    // The arguments go in a fixed order: null, the view model, actions 0 to 3,
                    // handlers 1 to 4, action 4, then the composer and 0. The callee sees only
                    // positions, so this order decides which callback ends up where.
                    com.bumptech.glide.d_2.i(
                        null,
                        slot,
                        descriptionId,
                        panelHeightState,
                        headerHeightStateValue,
                        isShowingStateValue,
                        isShowingStateValue2,
                        isShowingValue3,
                        isShowingLabelStateValue,
                        isShowingLabelStateValue2,
                        isShowingLabelStateValue3,
                        composer,
                        0,
                    )
                    // This return skips the composer.skipToGroupEnd() call below, which runs only when the bit
                    // test fails.
                    return
                }
                // Reached only when shouldExecute returned false, so the output this group
                // produced last time stays in place.
                composer.skipToGroupEnd()
            }
        }
    }
}
