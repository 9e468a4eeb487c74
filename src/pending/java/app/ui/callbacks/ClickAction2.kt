package app.ui.callbacks

import ai.chat3.AssistantMessage
import ai.chat3.ErrorState
import ai.chat3.Limit
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.EventReporter
import app.analytics.EventText
import app.billing5.SubscriptionState
import app.config.AppConfig
import app.core.DebugLogger
import app.dialog.showDialog
import app.feedback.Haptics
import config.RemoteConfig
import app.subscription.SubscribeEntrance
import app.subscription.SubscribeTiming
import app.timer.TimerAnimations
import app.wheel.WheelFragment
import app.wheel.WheelSubscribeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.routine.data.configs.TextContent

/**
 * Tag selects the behaviour. The secondary constructors fix tag 0 and tag 4 and take their
 * arguments in a different order from the fields.
 */
class ClickAction2(val first: Any?, val second: Any?, val third: Any?, val tag: Int) : () -> Any {
    constructor(first: Pair<*, *>, third: (Any?) -> Any?, second: Pair<*, *>) : this(first, second, third, 0)

    constructor(second: MutableState<*>, first: Pair<*, *>, third: MutableState<*>) : this(first, second, third, 4)

    override fun invoke(): Any {
        return when (tag) {
            0 -> {
                val info = first as Pair<*, *>
                val click = SwitchAction(0, second as Pair<*, *>, info)
                Haptics.vibrate()
                // Haptics fire before the check. Unlocked content always opens. Locked content
                // opens for VIP users or during free access; otherwise the callback receives
                // ReflectionLock.
                if ((info.second as TextContent).lock) {
                    if (SubscriptionState.getVipState()) {
                        click()
                    } else {
                        if (!SubscribeTiming.hasFreeAccess())
                            (third as (Any?) -> Any?).invoke(SubscribeEntrance.ReflectionLock)
                        else
                            click()
                    }
                } else
                    click()
                return Unit
            }
            1 -> {
                if (!((second as State<*>).value as Boolean)) {
                    // This limit applies only while the flag is false. Remaining chances are
                    // free_chances (default 3) minus the used count. For example, 3 - 3 = 0, so
                    // the subscribe dialog is shown and no spin happens.
                    if (RemoteConfig.getDouble("issue-9koy5sz44", "free_chances", 3.0).toInt() - ((third as State<*>).value as Number).toInt() <= 0) {
                        showDialog(WheelSubscribeFragment())
                        return Unit
                    }
                }
                Haptics.vibrate()
                (first as WheelFragment).viewModel.spin()
                EventReporter.report("wheel_spin_clicked", "Wheel_Spin_Clicked", "name", "Wheel_Spin_Clicked", "name")
                val message = EventText.format("Wheel_Spin_Clicked", "event: ", "Wheel_Spin_Clicked", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                Unit
            }
            2 -> {
                (third as MutableState<Boolean>).value = false
                val viewModel = (first as AIChatDialog).viewModel
                val assistantMessage = second as AssistantMessage
                val optionLimitState = assistantMessage.content.limitState

                if (AppConfig.isDebug) {
                    DebugLogger.trace()
                }
                // The key joins the limit state and message position, so each option click is
                // recorded per message.
                viewModel.clickedOptions.put("${optionLimitState}_${assistantMessage.content.position}", true)

                // Limit and ErrorState disable sending and hide the options. Other states enable
                // sending but leave visibility unchanged.
                val canSend = optionLimitState !is Limit && optionLimitState !is ErrorState
                if (!canSend) {
                    viewModel.optionsVisible.value = false
                }
                viewModel.canSend.value = canSend
                Unit
            }
            3 -> {
                val message = EventText.format("Timer_landscape_clicked", "event: ", "Timer_landscape_clicked", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                val scope = first as CoroutineScope
                val firstAnimatable = second as Animatable<Float, AnimationVector1D>
                val secondAnimatable = third as Animatable<Float, AnimationVector1D>
                scope.launch {
                    TimerAnimations.toggleLandscape(firstAnimatable, secondAnimatable)
                }
                Unit
            }
            else -> {
                (second as MutableState<Any?>).value = (first as Pair<*, *>).first
                (third as MutableState<Any?>).value = (first as Pair<*, *>).first
                Unit
            }
        }
    }
}
