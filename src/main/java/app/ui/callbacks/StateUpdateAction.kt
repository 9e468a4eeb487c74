/*
 * Routes a zero-argument callback by `kind` to one action on a shared `MutableState`. Most kinds
 * write a fixed or derived value into the state and return Unit. Others only read it and return
 * something built from it: a string, a dp value, a month's date range, or a duration in hours or
 * minutes. Kinds 17 and 23 open task creation for the day held in the state. Each kind casts
 * `state.value` to the type it expects, so a state of the wrong type throws at invocation.
 */
package app.ui.callbacks

import animation.AddWaterCalculatorFragment
import app.common.AppResources
import androidx.compose.runtime.MutableState
import app.dialog.BaseDialogFragment
import app.compat.Bundles
import config.RemoteConfig
import app.util.AppHelpers
import app.state.StateReaders
import app.logging.EventMessages
import vibration.VibrationController
import app.holders.DimensionHelpers
import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog
import java.util.Calendar
import life.enerjoy.alarm.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Each instance is fixed to one `kind` when it is built; any value outside 0–28 falls to the final
 * branch.
 */
class StateUpdateAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { state.value = false; Unit }
        1 -> { state.value = true; Unit }
        2 -> { state.value = true; Unit }
        // The value read through `AddWaterCalculatorFragment.readIntState` is divided by 10 and
        // stored back; with an integer read, 47 becomes 4.
        3 -> { state.value = AddWaterCalculatorFragment.readIntState(state) / 10; Unit }
        4 -> { state.value = false; Unit }
        5 -> { state.value = true; Unit }
        6 -> { state.value = true; Unit }
        7 -> { state.value = false; Unit }
        // `toInt` truncates toward zero, so 3.9 yields "3".
        8 -> (state.value as Number).toInt().toString()
        // Flips the flag in place and throws if the state is not a Boolean.
        9 -> { state.value = !(state.value as Boolean); Unit }
        10 -> { state.value = !(state.value as Boolean); Unit }
        // Only returns the converted value; the state itself is left unchanged.
        11 -> DimensionHelpers.toDp((state.value as Number).toFloat())
        12 -> DimensionHelpers.toDp((state.value as Number).toFloat())
        13 -> { state.value = true; Unit }
        14 -> { state.value = false; Unit }
        15 -> { state.value = ""; Unit }
        16 -> { state.value = null; Unit }
        17 -> {
            // The dialog is shown only when `readyFlag` is exactly true and the remote boolean is
            // on; otherwise `openCreateTask` is called with the same day and the entrance tag
            // "empty".
            if (RemoteConfig.readyFlag.value == true) {
                if (RemoteConfig.getBoolean("issue-9koijz152", "if_exist", false)) {
                    val initialDay = (state.value as Number).toInt()
                    BaseDialogFragment.show2(
                        CreateTaskEntranceDialog(),
                        Bundles.of("day" to initialDay, "entrance" to "empty"),
                        6,
                    )
                } else {
                    AppHelpers.openCreateTask("empty", 0L, (state.value as Number).toInt())
                }
            } else {
                AppHelpers.openCreateTask("empty", 0L, (state.value as Number).toInt())
            }
            Unit
        }
        // These kinds clear the flag through `AppHelpers.setFlag` rather than assigning
        // `state.value` directly.
        18 -> { AppHelpers.setFlag(state, false); Unit }
        19 -> { AppHelpers.setFlag(state, false); Unit }
        20 -> { AppHelpers.setFlag(state, false); Unit }
        21 -> { AppHelpers.setFlag(state, false); Unit }
        22 -> { AppHelpers.setFlag(state, false); Unit }
        23 -> {
            // Unlike kind 17, this one vibrates and logs an event first, and it tags the entrance
            // "Plussign"; the choice between dialog and direct open is otherwise the same.
            VibrationController.vibrate()
            val message = EventMessages.compose("Plus_Sign_Clicked", "event: ", "Plus_Sign_Clicked", "message", null)
            FirebaseCrashlytics.getInstance().a.b(message)
            if (RemoteConfig.readyFlag.value == true) {
                if (RemoteConfig.getBoolean("issue-9koijz152", "if_exist", false)) {
                    val initialDay = (state.value as Number).toInt()
                    BaseDialogFragment.show2(
                        CreateTaskEntranceDialog(),
                        Bundles.of("day" to initialDay, "entrance" to "Plussign"),
                        6,
                    )
                } else {
                    AppHelpers.openCreateTask("Plussign", 0L, (state.value as Number).toInt())
                }
            } else {
                AppHelpers.openCreateTask("Plussign", 0L, (state.value as Number).toInt())
            }
            Unit
        }
        // The current value is read through `StateReaders.readFlag` instead of a direct Boolean
        // cast.
        24 -> { state.value = !StateReaders.readFlag(state); Unit }
        25 -> { state.value = !(state.value as Boolean); Unit }
        // First and last instant of the month that lies the given number of months from now
        26 -> with((state.value as Number).toInt()) {
            val cal = Calendar.getInstance()
            // The month offset is added before the day is set to 1, so clamping a 31st into a
            // shorter month does not matter. For example, an offset of -1 on 15 March starts at 1
            // February 00:00:00.000.
            cal.add(Calendar.MONTH, this)
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val start = cal.time
            // `getActualMaximum` is read after moving to the target month, so it gives that
            // month's length, for example 29 in a leap-year February.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.set(Calendar.MILLISECOND, 999)
            // Returns [start, end] in the default time zone.
            arrayOf(start, cal.time)
        }
        // Values of 5 and above select `colon_separator`; anything below 5 selects
        // `first_drink_sequence`.
        27 -> if ((state.value as Number).toInt() >= 5) AppResources.getStringRes(R.string.colon_separator) else AppResources.getStringRes(R.string.first_drink_sequence)
        // Converts milliseconds to whole hours with integer division; 5,400,000 gives 1.
        28 -> (state.value as Number).toInt() / 3600 / 1000
        else -> (state.value as Number).toInt() / 60 / 1000
    }
}
