/*
 * Turns one editor event into an updated DrinkSettings value and stores it through the fragment's
 * view model. Each instance is a function from Any? to Unit. Its kind fixes both the expected
 * argument type (LocalTime, Boolean or Int) and which fields it rewrites, and a wrong argument
 * type throws ClassCastException. minIntervals holds the start as minutes after midnight and
 * durationMinutes the length up to the end time, so the two time branches keep start plus duration
 * equal to the chosen end where possible. Every branch copies state.value, so fields it does not
 * set keep their current values.
 */
package app.dispatch

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import helpers.getApplicationInstance
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication
import model.DrinkSettings

class ReminderActions(
    val fragment: ReminderEditFragment,
    val state: State<DrinkSettings>,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(
        state: State<DrinkSettings>,
        fragment: ReminderEditFragment,
        kind: Int,
    ) : this(fragment, state, kind)

    override fun invoke(onEnte: Any?) {
        when(kind){
            0 -> {
                // End time picked: store the duration from the start time, never below zero
                val selectedTime = onEnte as LocalTime
                // Example: a start of 480 (08:00) and an end of 22:30 give 1350 - 480 = 870; an
                // end before the start clamps to 0.
                val totalMinutes =
                    selectedTime.hour * 60 + selectedTime.minute
                val newInterval =
                    maxOf(
                        totalMinutes - state.value.minIntervals,
                        0,
                    )
                fragment.viewModel.setReminder(
                    state.value.copy(
                        durationMinutes = newInterval,
                    ),

                    )
            }
            1 -> {
                // When reminders switch changes, handle the toggle
                val enabled = onEnte as Boolean
                // The permission request runs asynchronously, and the setting is saved as enabled
                // right after it, whatever the user answers.
                if (enabled) {
                    // Check and request notification permission if needed (Android 13+)
                    if (ContextCompat.checkSelfPermission(
                            AlarmApplication.getApplicationInstance(),
                            Manifest.permission.POST_NOTIFICATIONS,
                        ) !=
                        PackageManager.PERMISSION_GRANTED &&
                        Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.TIRAMISU
                    ) {
                        // Request notification permission
                        val context = fragment.context
                        // fragment.context must be an Activity here or the cast throws; 101 is the
                        // request code that the permission result will carry.
                        ActivityCompat.requestPermissions(
                            context as Activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            101,
                        )
                    }

                    fragment.viewModel.setReminder(
                        state.value.copy(enabled = true),
                    )
                } else {
                    fragment.viewModel.setReminder(
                        state.value.copy(enabled = false),
                    )

                }
            }
            2 -> {
                // Slider steps are half hours, stored in minutes
                val newType = onEnte as Int
                // newType * 60 is computed before the division, and 60 is even, so each step adds
                // exactly 30 minutes: a slider value of 5 stores 150.
                fragment.viewModel.setReminder(
                    state.value.copy(
                        ends =
                            newType *
                                60 /
                                2,
                    ),
                )
            }
            else -> {
                val selectedTime = onEnte as LocalTime
                // Start time picked: move the start and keep the old end time
                val timeMinutes =
                    selectedTime.hour * 60 + selectedTime.minute
                // The old end is durationMinutes + minIntervals. Example: a start of 480 with a
                // duration of 870 ends at 1350, so a new start of 540 gives 1350 - 540 = 810. A
                // new start after the old end clamps the duration to 0.
                val newReminderTiming =
                    maxOf(
                        0,
                        state.value.durationMinutes +
                            state.value.minIntervals -
                            timeMinutes,
                    )

                fragment.viewModel.setReminder(
                    state.value.copy(
                        minIntervals = timeMinutes,
                        durationMinutes = newReminderTiming,
                    ),

                    )

            }
        }
    }
}
