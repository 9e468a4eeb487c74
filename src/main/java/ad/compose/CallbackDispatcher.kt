/*
 * Adapts one callback to the argument a caller hands over, with the integer kind fixed at
 * construction choosing the behaviour. invoke first casts its argument to the type that kind
 * expects. It then often filters or converts the value (length limits, text extraction, a success
 * test, parsing a list element) before passing it on, and mostly returns Unit. Kinds 7 and 25
 * return what the callback returns, kind 13 builds and returns a stepper view that uses the
 * callback as its change listener, and kind 16 returns the result of registering a disposer. Kind
 * 9 throws instead of calling back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.compose

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.StepperBinding
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.TextFieldValue
import java.time.LocalDate
import app.model.extra.SingleOp
import app.lazyholder.BillingPeriod
import app.auth2.ResultLabel
import app.auth2.Success
import widgets.StepperClickListener
import widgets.StepperView
import life.enerjoy.alarm.R

/**
 * kind is read on every invoke and never changes, so a given instance always takes the same
 * branch; callback receives the adapted value, and only kinds 7 and 25 pass its return value back
 * out.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    /**
     * Each branch starts with a cast of p1, so an argument of the wrong type fails with
     * ClassCastException, and null fails for the non-nullable casts, before callback is ever
     * reached.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 4 behave identically: the value must be a BillingPeriod and is passed on
            // unchanged.
            0 -> {
                callback(p1 as BillingPeriod)
                return Unit
            }
            1 -> {
                callback(p1 as BillingPeriod)
                return Unit
            }
            2 -> {
                callback(p1 as BillingPeriod)
                return Unit
            }
            3 -> {
                callback(p1 as BillingPeriod)
                return Unit
            }
            4 -> {
                callback(p1 as BillingPeriod)
                return Unit
            }
            5 -> {
                callback(p1 as LocalDate)
                return Unit
            }
            6 -> {
                val inputText = p1 as String
                // Accepts at most 20 characters and no comma, so "125" is forwarded while "12,5"
                // is dropped; a rejected value causes no call, yet Unit is still returned.
                if (inputText.length <= 20 && !inputText.contains(",", false)) {
                    callback(inputText)
                }
                return Unit
            }
            // Passes the Long straight through and returns the callback's own result instead of
            // Unit.
            7 -> return callback(p1 as Long)
            8 -> {
                callback(p1 as SingleOp)
                return Unit
            }
            // Never calls callback; the exception message is p1's text, or "null" when p1 is null.
            9 -> throw IllegalStateException(p1.toString())
            10 -> {
                // Only the text of the TextFieldValue is forwarded; its selection and composition
                // are not passed on.
                val fieldValue = p1 as TextFieldValue
                callback(fieldValue.text)
                return Unit
            }
            11 -> {
                val input = p1 as String
                // The limit is inclusive: 100 characters pass, 101 or more are ignored.
                if (input.length <= 100) {
                    callback(input)
                }
                return Unit
            }
            12 -> {
                val inputText = p1 as String
                // The same 20-character limit as kind 6, but commas are allowed here.
                if (inputText.length <= 20) {
                    callback(inputText)
                }
                return Unit
            }
            13 -> {
                // Builds a stepper view with decrease/increase buttons around a value label
                val context = p1 as Context
                // Kind 13 treats p1 as a Context and returns the finished stepper, with step size
                // 1 and both directions enabled.
                val stepper = StepperView(context, null)
                stepper.stepSize = 1
                stepper.decreaseEnabled = true
                stepper.increaseEnabled = true
                // Inflating with stepper as the root attaches the layout's children to it and
                // returns that root, so view is the stepper itself; the ConstraintLayout cast
                // below relies on this.
                val view = View.inflate(context, R.layout.view_stepper, stepper)
                // missingId always holds the id currently being looked up, so the exception below
                // names the first of the three views that was not found.
                var missingId = R.id.stepper_decrease
                val decreaseButton = view.findViewById<ImageView>(R.id.stepper_decrease)
                if (decreaseButton != null) {
                    missingId = R.id.stepper_increase
                    val increaseButton = view.findViewById<ImageView>(R.id.stepper_increase)
                    if (increaseButton != null) {
                        missingId = R.id.stepper_value
                        val valueText = view.findViewById<TextView>(R.id.stepper_value)
                        if (valueText != null) {
                            val layout = view as ConstraintLayout
                            stepper.binding = StepperBinding(decreaseButton, increaseButton, valueText)
                            decreaseButton.setOnClickListener(StepperClickListener(stepper, 0))
                            increaseButton.setOnClickListener(StepperClickListener(stepper, 1))
                            // The initial value and the button states are set and refreshed before
                            // onChange is assigned, so callback is attached only once setup is
                            // done.
                            stepper.setValue(0)
                            stepper.refreshButtons()
                            stepper.decreaseEnabled = true
                            stepper.refreshButtons()
                            stepper.increaseEnabled = true
                            stepper.refreshButtons()
                            stepper.onChange = callback
                            return stepper
                        }
                    }
                }
                // Reached when any of the three lookups returns null; getResourceName turns the id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            14 -> {
                val focusChange = p1 as FocusState
                callback(true)
                return Unit
            }
            15 -> {
                val input = p1 as String
                if (input.length <= 100) {
                    callback(input)
                }
                return Unit
            }
            // Registers a disposer that calls callback with Unit when the effect is disposed, and
            // returns the DisposableEffectResult that onDispose produces, so the effect can end
            // with it.
            16 -> return (p1 as DisposableEffectScope).onDispose { callback(Unit) }
            17 -> {
                callback(p1 as KeyEvent)
                return Unit
            }
            18 -> {
                // Reduces the ResultLabel to a Boolean that is true only for a Success.
                val updateResult = p1 as ResultLabel
                callback(updateResult is Success)
                return Unit
            }
            19 -> {
                val selectedTextList = p1 as List<*>
                // Reads the second element, so the list needs at least two entries; ["x", "7"]
                // forwards 7, while ["x", "7a"] fails to parse and forwards 0.
                val number = (selectedTextList[1] as String).toIntOrNull()
                callback(number ?: 0)
                return Unit
            }
            20 -> {
                callback(p1 as String)
                return Unit
            }
            21 -> {
                callback(p1 as String)
                return Unit
            }
            22 -> {
                val updateResult = p1 as ResultLabel
                callback(updateResult is Success)
                return Unit
            }
            23 -> {
                val checked = p1 as Boolean
                callback(checked)
                return Unit
            }
            24 -> {
                val enabled = p1 as Boolean
                if (enabled) {
                    callback(false)
                }
                return Unit
            }
            25 -> {
                // The callback must return a Snapshot. Recording its id in the runtime's set of
                // open snapshots is the Compose runtime's own work (its private state), so this
                // copy only hands the new snapshot back.
                val snapshot = callback(p1 as SnapshotIdSet) as Snapshot
                // If callback returned anything other than a Snapshot, the cast above has already
                // thrown ClassCastException.
                return snapshot
            }
            26 -> {
                callback(p1 as String)
                return Unit
            }
            else -> {
                // Every kind above 26, and any negative kind, lands here. The second element is
                // parsed as a Float, 1.0 is used when it does not parse, and the result is doubled
                // and truncated: "2.5" gives 5, "1.3" gives 2 (2.6 truncated), "abc" gives 2.
                val selectedTextList = p1 as List<*>
                val text = selectedTextList[1] as String
                val value = text.toFloatOrNull()
                callback(((value ?: 1.0f) * 2).toInt())
                return Unit
            }
        }
    }
}
