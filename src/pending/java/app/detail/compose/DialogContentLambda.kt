/*
 * Supplies two composable bodies from one Lambda3 class: case 0 lays out a workout's detail, and
 * any other case shows an alert chosen by its kind. The seven fields carry different types per
 * case, so a field's name says nothing reliable about its contents; the casts in each branch are
 * the real contract. The composer arrives as the second invoke argument and the flags as the
 * third, and the result is always Unit.
 */
package app.detail.compose

import alertdata.AlertContent
import alerts.AlertKind
import alertsource.AlertSource
import alertui.AlertResultHandler
import dialogs.SecondaryDialog
import functions.Lambda3
import life.enerjoy.alarm.routine.data.configs.Workout
import list.ListState
import player.PlaybackState
import runtime.ComposerDefaults
import runtime.GroupComposer
import runtime.ValueState
import ui.EmptyModifier
import widgets.CommonWidgets
import workoutui.WorkoutDetail

/** Item and alert content lambdas sharing one class; [case] selects the body. */
class DialogContentLambda(
    @JvmField val content: Any?,
    @JvmField val stateA: Any?,
    @JvmField val stateB: Any?,
    @JvmField val callbackA: Any?,
    @JvmField val callbackB: Any?,
    @JvmField val block: Function2<*, *, *>?,
    @JvmField val stateC: Any?,
    @JvmField val case: Int,
) : Lambda3 {

    override fun invoke(scope: Any?, rawComposer: Any?, flags: Any?): Any? {
        when (case) {
            0 -> {
                val workout = content as Workout
                val indexState = stateA as ValueState
                val listState = stateB as ListState
                // In this case callbackA carries the view model, callbackB the player and stateC
                // the event callback.
                val viewModel = callbackA as VideoPickerViewModel
                val player = callbackB as PlaybackState
                val onEvent = stateC as Function1<*, *>
                val composer = rawComposer as GroupComposer
                val changedFlags = flags as Int
                // The body runs only when shouldRun agrees; its inputs are bit 1 and whether bits
                // 0x11 together equal 16.
                if (composer.shouldRun(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Adds 15 of top padding only. The index state's value may be any Number and
                    // is converted to Int, the scroll position is read at this moment, and block
                    // is forwarded unchanged.
                    WorkoutDetail.body(
                        CommonWidgets.padding(EmptyModifier.instance, 0.0f, 15f, 0.0f, 0.0f, 13),
                        workout.resourceConfig,
                        viewModel,
                        (indexState.value as Number).toInt(),
                        listState.scrollPosition.current(),
                        player,
                        block,
                        onEvent,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
            }
            else -> {
                // kind may be null, which falls into the else branch below.
                val kind = content as AlertKind?
                val alertContent = stateA as AlertContent
                val onFirst = stateB as Function0<*>
                val onSecond = callbackA as Function0<*>
                val onThird = callbackB as Function0<*>
                val source = stateC as AlertSource
                val composer = rawComposer as GroupComposer
                val onResult = block
                val empty = ComposerDefaults.empty
                // Each branch opens and closes a replace group under its own key, so the group
                // structure stays balanced for any kind. The else branch keeps that shape with an
                // empty group.
                when (kind) {
                    AlertKind.PRIMARY -> {
                        composer.startReplaceGroup(-1455046833)
                        // The handler is rebuilt when onResult changed, the source's ordinal
                        // changed or nothing is remembered yet; otherwise the alert receives the
                        // same instance.
                        val invalid = composer.changed(onResult) or composer.changedInt(source.ordinal)
                        var handler = composer.rememberedValue()
                        if (invalid || handler === empty) {
                            handler = AlertResultHandler(onResult, source, 0)
                            composer.updateRemembered(handler)
                        }
                        CommonWidgets.primaryAlert(
                            null, alertContent, onFirst, onSecond, onThird, handler as Function1<*, *>, composer, 0
                        )
                        composer.endGroup(false)
                    }
                    AlertKind.SECONDARY -> {
                        composer.startReplaceGroup(-1455032471)
                        val invalid = composer.changed(onResult) or composer.changedInt(source.ordinal)
                        var handler = composer.rememberedValue()
                        if (invalid || handler === empty) {
                            // Same as the primary branch, but with 1 as the handler's last
                            // argument and the secondary dialog as the target.
                            handler = AlertResultHandler(onResult, source, 1)
                            composer.updateRemembered(handler)
                        }
                        SecondaryDialog.show(
                            null, alertContent, onFirst, onSecond, onThird, handler as Function1<*, *>, composer, 0
                        )
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(-1455020045)
                        composer.endGroup(false)
                    }
                }
            }
        }
        return Unit
    }
}
