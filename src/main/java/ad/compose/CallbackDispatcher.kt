package ad.compose

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.StepperBinding
import confirm.ConfirmDialog
import effects.EffectHandle
import effects.EffectScope
import errors.Errors
import events.InputEvent
import focus.FocusChange
import java.time.LocalDate
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog
import options.OptionItem
import app.lazyholder.BillingPeriod
import sheets.IntPickerSheet
import snapshots.IdSet
import snapshots.SnapshotRegistry
import snapshots.StateSnapshot
import textinput.FieldValue
import toggles.ToggleDialog
import updates.UpdateResult
import updates.UpdateSucceeded
import viewlookup.ViewLookup
import widgets.StepperClickListener
import widgets.StepperView

/**
 * One function object whose behaviour depends on kind. Each branch casts p1 to the type it
 * expects, so a wrong argument type throws ClassCastException. Most branches return Unit whatever
 * the callback returns.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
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
                // Text over 20 characters or containing a comma is dropped silently rather than
                // truncated, so the callback only ever sees accepted text.
                if (inputText.length <= 20 && !inputText.contains(",", false)) {
                    callback(inputText)
                }
                return Unit
            }
            // This branch, unlike most, passes the callback's own result back to the caller.
            7 -> return callback(p1 as Long)
            8 -> {
                callback(p1 as OptionItem)
                return Unit
            }
            // Kind 9 never reaches the callback. It always throws.
            9 -> throw Errors.unexpected(p1)
            10 -> {
                val fieldValue = p1 as FieldValue
                callback(fieldValue.content.text)
                return Unit
            }
            11 -> {
                val input = p1 as String
                // Edits longer than 100 characters are ignored, not cut down.
                if (input.length <= 100) {
                    callback(input)
                }
                return Unit
            }
            12 -> {
                val inputText = p1 as String
                val typeId = UserNameEditDialog.TYPE_ID
                if (inputText.length <= 20) {
                    callback(inputText)
                }
                return Unit
            }
            13 -> {
                // Builds a stepper view with decrease/increase buttons around a value label
                val context = p1 as Context
                val stepper = StepperView(context, null)
                stepper.stepSize = 1
                stepper.decreaseEnabled = true
                stepper.increaseEnabled = true
                val view = View.inflate(context, 2131559720, stepper)
                // missingId is updated before each lookup, so the exception names the first child
                // that was not found.
                var missingId = 2131362983
                val decreaseButton = ViewLookup.findChildViewById(view, 2131362983) as ImageView?
                if (decreaseButton != null) {
                    missingId = 2131362984
                    val increaseButton = ViewLookup.findChildViewById(view, 2131362984) as ImageView?
                    if (increaseButton != null) {
                        missingId = 2131363344
                        val valueText = ViewLookup.findChildViewById(view, 2131363344) as TextView?
                        if (valueText != null) {
                            val layout = view as ConstraintLayout
                            stepper.binding = StepperBinding(decreaseButton, increaseButton, valueText)
                            decreaseButton.setOnClickListener(StepperClickListener(stepper, 0))
                            increaseButton.setOnClickListener(StepperClickListener(stepper, 1))
                            // The value starts at 0, and refreshButtons follows each change so the
                            // buttons match the flags.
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            14 -> {
                val focusChange = p1 as FocusChange
                // Every focus change reports true. The FocusChange itself is not read.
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
            16 -> return EffectHandle(p1 as EffectScope, callback)
            17 -> {
                callback(p1 as InputEvent)
                return Unit
            }
            18 -> {
                val updateResult = p1 as UpdateResult
                // Only UpdateSucceeded reports true. Any other result reports false.
                callback(updateResult is UpdateSucceeded)
                return Unit
            }
            19 -> {
                val selectedTextList = p1 as List<*>
                val typeId = IntPickerSheet.TYPE_ID
                // The second list entry is parsed, and non-numeric text falls back to 0: ["a",
                // "12"] gives 12, ["a", "x"] gives 0. A list with fewer than two entries throws.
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
                val updateResult = p1 as UpdateResult
                callback(updateResult is UpdateSucceeded)
                return Unit
            }
            23 -> {
                val checked = p1 as Boolean
                val typeId = ToggleDialog.TYPE_ID
                callback(checked)
                return Unit
            }
            24 -> {
                val enabled = p1 as Boolean
                val typeId = ConfirmDialog.TYPE_ID
                // A true value makes the callback receive false. A false value does nothing.
                if (enabled) {
                    callback(false)
                }
                return Unit
            }
            25 -> {
                // The callback must return a StateSnapshot. Its id is merged into openIds under
                // the lock so that concurrent read-modify-write updates don't lose ids.
                val snapshot = callback(p1 as IdSet) as StateSnapshot
                // Records the new snapshot's id in the shared open set
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.withId(snapshot.snapshotId())
                }
                return snapshot
            }
            26 -> {
                callback(p1 as String)
                return Unit
            }
            else -> {
                // The second entry is parsed as a float, doubled, and truncated toward zero.
                // Unparsable text counts as 1.0. For example "2.5" gives 5, "1.3" gives 2, and
                // "abc" gives 2.
                val selectedTextList = p1 as List<*>
                val text = selectedTextList[1] as String
                val value = text.toFloatOrNull()
                callback(((value ?: 1.0f) * 2).toInt())
                return Unit
            }
        }
    }
}
