/*
 * Serves as a no-argument click callback whose untyped first, second and third fields are cast
 * according to an integer tag fixed at construction, so one class covers a wheel spin, an AI chat
 * option handler and copying a pair into two states. The secondary constructors fix the tag to 0
 * or 4 and reorder their arguments into the fields. A field of the wrong type for its tag only
 * fails, with ClassCastException, when invoke runs.
 */
package app.ui.callbacks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ai.chat3.AssistantMessage
import ai.chat3.ChatErrorState
import ai.chat3.TokenLimitState
import androidx.compose.runtime.MutableState
import debug.DebugFlags
import life.enerjoy.alarm.feature.ai.AIChatDialog
import androidx.compose.runtime.State
import analytics.AnalyticsUtils
import app.log.LogText
import app.dialog.BaseDialogFragment
import vibration.VibrationController
import config.RemoteConfig
import app.wheel.WheelFragment
import app.wheel.WheelSubscribeFragment

@Suppress("UNCHECKED_CAST")
class ClickAction2(val first: Any?, val second: Any?, val third: Any?, val tag: Int) : () -> Any {
    /**
     * Tag 0: the function argument lands in third and the second pair in second; invoke throws for
     * this tag.
     */
    constructor(first: Pair<*, *>, third: (Any?) -> Any?, second: Pair<*, *>) : this(first, second, third, 0)

    /**
     * Tag 4 reaches the else branch of invoke, which writes the pair's first component into second
     * and its second component into third.
     */
    constructor(second: MutableState<*>, first: Pair<*, *>, third: MutableState<*>) : this(first, second, third, 4)

    override fun invoke(): Any {
        return when (tag) {
            1 -> {
                if (!((second as State<*>).value as Boolean)) {
                    // Remaining spins are the remote free_chances value (default 3.0, truncated to
                    // Int) minus the count in third: 3 − 3 = 0 opens WheelSubscribeFragment and
                    // returns without spinning, while 3 − 2 = 1 spins. The check is skipped when
                    // second holds true.
                    if (RemoteConfig.getDouble("issue-9koy5sz44", "free_chances", 3.0).toInt() - ((third as State<*>).value as Number).toInt() <= 0) {
                        BaseDialogFragment.show(WheelSubscribeFragment(), null, 7)
                        return Unit
                    }
                }
                VibrationController.vibrate()
                (first as WheelFragment).viewModel.spin()
                AnalyticsUtils.logEvent("wheel_spin_clicked", "Wheel_Spin_Clicked", "name", "Wheel_Spin_Clicked", "name")
                val message = LogText.join("Wheel_Spin_Clicked", "event: ", "Wheel_Spin_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                Unit
            }
            2 -> {
                (third as MutableState<Boolean>).value = false
                val viewModel = (first as AIChatDialog).getViewModel()
                val assistantMessage = second as AssistantMessage
                val optionLimitState = assistantMessage.data.type

                if (DebugFlags.enabled) {
                    app.util3.Logger2.instance::class.java
                }
                // The key joins the state's string form and the message createTime with an
                // underscore, so repeated clicks on the same message write the same key.
                viewModel.cache.put("${optionLimitState}_${assistantMessage.data.createTime}", true)

                // TokenLimitState and ChatErrorState disable sending and hide the options. Other states enable
                // sending but leave visibility unchanged.
                val canSend = optionLimitState !is TokenLimitState && optionLimitState !is ChatErrorState
                if (!canSend) {
                    viewModel.optionsVisible.value = false
                }
                viewModel.enabledState.value = canSend
                Unit
            }
            // Tags 0 and 3 (reflection lock, timer landscape) need names the first
            // commit lacks; their bodies wait in src/pending (same path) as runPendingTag.
            0, 3 -> throw IllegalStateException("ClickAction2 tag $tag is not in the build")
            else -> {
                (second as MutableState<Any?>).value = (first as Pair<*, *>).first
                (third as MutableState<Any?>).value = (first as Pair<*, *>).second
                Unit
            }
        }
    }
}
