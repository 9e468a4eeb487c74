/*
 * Installs pointer gesture detection inside a PointerScope, and kind picks the detector. Kind 0
 * passes detection a TimeoutTask built from the two state holders and the coroutineScope field.
 * Any other kind reads those same fields as a click callback, an action mapper and a snapshot
 * state. It wraps them in several dispatchers and gives them all to a TapGestureHandler. So the
 * constructor fields hold different types per kind, and a cast throws if kind and arguments
 * disagree.
 */
package app.guide.beforeafter

import animation.ActionTask
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.animation4.CallbackAction
import ad.compose.CallbackDispatcher
import app.billing.ServiceFactory
import app.dispatch3.ClickEventAction
import gestures.HabitEditScreen
import gestures.RetryHelper
import app.dispatch3.SignInScreenContent
import gestures.TapGestureHandler
import habits.HabitActionMapper
import app.feedback.LambdaDispatcher
import pointer.PointerScope
import app.core2.MutableState2
import runtime.SnapshotState
import app.coroutines.TimeoutTask

class PointerInputHandler(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val interactionState: Any?,
    @JvmField val coroutineScope: MutableState2,
) : PointerInputEventHandler {

    override suspend fun PointerScope.invoke() {

        when (kind) {
            0 -> {
                RetryHelper.detect(
                    this,
                    TimeoutTask(
                        state as MutableState2,
                        interactionState as MutableState2,
                        coroutineScope,
                        null,
                        2
                    )
                )
            }
            else -> {
                // This one click callback feeds the long-press task and the lambda dispatcher
                // directly, and reaches the press task through the gesture dispatcher.
                val kClick = state as Function1<*, *>
                val gestureDispatcher =
                    CallbackDispatcher(
                        14,
                        kClick
                    )

                val handlerAdapter =
                    interactionState as HabitActionMapper
                val pressState = coroutineScope as SnapshotState
                val longPressTask =
                    ActionTask(
                        kClick,
                        handlerAdapter,
                        pressState,
                        27
                    )
                val lambdaDispatcher =
                    CallbackAction(
                        0,
                        kClick
                    )
                // Unlike the other dispatchers, this one captures the PointerScope itself along
                // with the mapper and the press state.
                val clickDispatcher =
                    LambdaDispatcher(
                        this,
                        handlerAdapter,
                        pressState,
                        27
                    )
                val onPressTaskProvider =
                    HabitEditScreen.threshold
                val onPressTask =
                    SignInScreenContent(
                        0,
                        gestureDispatcher
                    )
                val action =
                    ClickEventAction(
                        0,
                        longPressTask
                    )

                val serviceFactory =
                    ServiceFactory(
                        15
                    )

                val ref =
                    kotlin.jvm.internal.G_2()

                // TapGestureHandler takes its arguments by position: the factory and ref come
                // first, then null, the press task, the click dispatcher, the lambda dispatcher,
                // the click action and null last.
                RetryHelper.detect(
                    this, TapGestureHandler(
                        serviceFactory,
                        ref,
                        null,
                        onPressTask,
                        clickDispatcher,
                        lambdaDispatcher,
                        action,
                        null
                    )
                )
            }
        }

    }

}
