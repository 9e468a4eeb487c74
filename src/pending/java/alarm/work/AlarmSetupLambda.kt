/*
 * Suspending function object that runs one of three bodies, chosen by kind, and casts its captured
 * values to whatever types that body needs. Kind 0 reacts to an AlarmStatus. Ordinal 0 cancels a
 * captured scope. Ordinal 4 renders a copy of a node tree into a WorkSession when new changes
 * exist or the UI is not ready yet. The first successful render marks the UI ready and extends a
 * timer by the initial timeout. Kind 1 plays a sound and a vibration, then launches animations in
 * staggered batches before setting a state to true. Kind 2 launches a staggered set only while a
 * captured visibility state is true.
 */
package alarm.work

import android.content.Context
import android.widget.Toast
import app.animation.BounceAnimation
import app.core2.AlarmStatus
import app.core2.ChangeCounter
import app.core2.MutableState
import app.coroutine.SessionRoot
import app.coroutine.WorkSession
import app.layout.NodeContainer
import app.motion.AnimatedValue
import app.rating.AnimationSequence
import app.common.AppResources
import app.ui5.ComposeHelpers
import app.util3.SoundManager
import app.wheel.ActionRecorder
import app.wheel.HabitWheelViewModel
import app.wheel.WheelSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import vibration.VibrationController

/**
 * A kind that does not match the captured values fails with ClassCastException at the first cast.
 */
class AlarmSetupLambda(
    val holder: Any?,
    val stateFlow: Any?,
    val runningFlow: Any?,
    val finishedFlow: Any?,
    val enqueuedFlow: Any?,
    val blockedFlow: Any?,
    val cancelledFlow: Any?,
    val failedFlow: Any?,
    val visibleFlow: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    // kind selects which body runs; the captured values change their meaning with it
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val changeCounter = stateFlow as ChangeCounter
                // Holds the change count seen on the last pass and is shared across calls, so the
                // skip check below compares against it.
                val lastChangeCount = runningFlow as Ref.LongRef
                val uiReady = finishedFlow as MutableStateFlow<Boolean>
                val ordinal = (input as AlarmStatus).ordinal
                // Only ordinals 0 and 4 do anything; every other status returns immediately.
                if (ordinal == 0) {
                    (visibleFlow as CoroutineScope).cancel()
                    return Unit
                }
                if (ordinal != 4) {
                    return Unit
                }
                // Skips rendering only when nothing changed and the UI is already ready. For
                // example, with count 3, last 3 and ready true, it just records 3. With count 4
                // and last 3 it renders. While not ready, it renders even with no new changes.
                if (changeCounter.changeCount <= lastChangeCount.element && uiReady.value) {
                    lastChangeCount.element = changeCounter.changeCount
                    return Unit
                }
                val session = holder as WorkSession
                val ctx = enqueuedFlow as Context
                val tree = (blockedFlow as SessionRoot).copy() as NodeContainer
                val ok = session.renderTree(ctx, tree)
                // Only the first successful render sets the flag and extends the timer, because
                // later calls see ready as true.
                if (!uiReady.value && ok) {
                    uiReady.emit(true)
                    (cancelledFlow as SessionTimer).extend((failedFlow as TimeoutOptions).initialTimeout)
                }
                // Recorded whether or not rendering succeeded. With the UI ready, a failed render
                // is not retried until the count grows again.
                lastChangeCount.element = changeCounter.changeCount
                Unit
            }

            1 -> {
                val scope = input as CoroutineScope
                SoundManager.playSound(R.raw.ui_pop_keyboard)
                VibrationController.vibrate()
                scope.launch(block = AnimationSequence(stateFlow as AnimatedValue, null, 27))
                scope.launch(block = AnimationSequence(runningFlow as AnimatedValue, null, 28))
                // At 10 or more used ids the wheel is rotated and a short toast reports the
                // maximum-habits error.
                if (WheelSettings.usedIdPref.size >= 10) {
                    val viewModel = holder as HabitWheelViewModel
                    viewModel.rotateWheel()
                    val application = ComposeHelpers.getApplicationInstance()
                    val message = AppResources.getStringRes(R.string.alarm_error_wheel_max_habits)
                    Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                }
                // The pause separates the first two animations from the next batch.
                delay(80L)
                scope.launch(block = AnimationSequence(finishedFlow as AnimatedValue, null, 29))
                scope.launch(block = ActionRecorder(enqueuedFlow as AnimatedValue, null, 0))
                scope.launch(block = ActionRecorder(blockedFlow as AnimatedValue, null, 1))
                scope.launch(block = ActionRecorder(cancelledFlow as AnimatedValue, null, 2))
                scope.launch(block = ActionRecorder(failedFlow as AnimatedValue, null, 3))
                // The state becomes true only after about 714 ms of pauses (80 ms plus 634 ms), on
                // top of the time spent in the earlier steps.
                delay(634L)
                (visibleFlow as MutableState<Any>).value = true
                Unit
            }

            else -> {
                val scope = input as CoroutineScope
                // When the state is false, nothing is launched.
                val isVisible = (holder as MutableState<*>).value as Boolean
                if (!isVisible) {
                    return Unit
                }
                scope.launch(block = BounceAnimation(stateFlow as AnimatedValue, runningFlow as AnimatedValue, null, 1))
                scope.launch(block = ActionRecorder(finishedFlow as AnimatedValue, null, 4))
                scope.launch(block = ActionRecorder(enqueuedFlow as AnimatedValue, null, 5))
                scope.launch(block = ActionRecorder(blockedFlow as AnimatedValue, null, 6))
                scope.launch(block = ActionRecorder(cancelledFlow as AnimatedValue, null, 7))
                // The pauses start launches at about 0, 167 and 300 ms.
                delay(167L)
                scope.launch(block = ActionRecorder(failedFlow as AnimatedValue, null, 8))
                delay(133L)
                scope.launch(block = ActionRecorder(visibleFlow as AnimatedValue, null, 9))
                Unit
            }
        }
    }
}
