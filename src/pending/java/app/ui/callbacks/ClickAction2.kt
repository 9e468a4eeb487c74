/*
 * Handles ClickAction2 tags 0 and 3 in an extension function that reads the same first, second and
 * third fields and returns Unit for every tag. Tag 0 vibrates, then gates a SwitchAction built
 * from the two pairs behind a lock and subscription check. Tag 3 logs a message and launches a
 * coroutine on the scope in first that animates the two Animatables in second and third.
 */
package app.ui.callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.billing5.SubscriptionState
import app.subscription.SubscribeEntrance
import app.subscription.SubscribeTiming
import app.timer.TimerAnimations
import app.analytics.EventText
import app.feedback.Haptics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.TextContent

/** The tags of ClickAction2 whose bodies are not in the build yet (see src/main/java/app/ui/callbacks/ClickAction2.kt). */
internal fun ClickAction2.runPendingTag(): Any {
        return when (tag) {
            0 -> {
                val info = first as Pair<*, *>
                val click = SwitchAction(0, second as Pair<*, *>, info)
                Haptics.vibrate()
                // Locked content runs click for VIP users or while free access remains; otherwise
                // third receives SubscribeEntrance.ReflectionLock and click is skipped. Unlocked
                // content always runs click.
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
            else -> Unit
        }
}
