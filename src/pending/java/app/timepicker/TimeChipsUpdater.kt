/*
 * Rebuilds the column model of a time wheel from a start and an end time and publishes it to a
 * Compose state only when it differs from the current one. In 24-hour mode the columns are hours,
 * a narrow single-value column, and minutes. In 12-hour mode they are hours, minutes and AM/PM.
 * After publishing, a SettingsAction carrying the end time and an animate flag is run through
 * AppHelpers.runSafely.
 */
package app.timepicker

import androidx.compose.runtime.MutableState
import app.logging.timePickerLogger
import app.theme.StringSelector
import app.ui.callbacks.SettingsAction
import app.util3.Logger2
import app.util6.AppHelpers
import java.time.LocalTime
import ui.wheel.TwoDigitFormatter
import ui.wheel.WheelEntity

class TimeChipsUpdater(
    private val start: LocalTime,
    private val end: LocalTime,
    private val use24Hour: Boolean,
    private val scrollCyclic: Boolean,
    private val chipsFormatter: TwoDigitFormatter,
    private val endHour24Hour: Int,
    private val pmString: String,
    private val amString: String,
    private val chips: MutableState<List<WheelEntity>>,
    private val onValueChange: (triggerLinkage: SettingsAction) -> Unit
) {
    fun run() {

        val use24 = use24Hour

        val scrollCyclic = scrollCyclic

        val chipsFormatter = chipsFormatter

        val timeStart = start
        val timeEndTemp = end

        val timeEnd = endHour24Hour

        // 24-hour hours always run from the start hour to 23, and endHour24Hour is only used by
        // the 12-hour branch.
        var newData = if (use24) {

            listOf(

                WheelEntity(

                    min = timeStart.hour,

                    max = 23,

                    contentAlign = 2,

                    cyclic = scrollCyclic,

                    formatter = chipsFormatter

                ),


                WheelEntity(

                    max = 0,

                    weight = 0.5f,

                    visible = 4,

                    formatter = chipsFormatter

                ),

                if (timeEndTemp.hour == timeStart.hour) {

                    // When start and end share an hour, minutes begin at the start minute, so
                    // 09:40 to 09:55 gives 40 to 59.
                    WheelEntity(

                        min = timeStart.minute,

                        max = 59,

                        contentAlign = 1,

                        cyclic = scrollCyclic,

                        formatter = chipsFormatter

                    )

                } else {

                    WheelEntity(

                        min = 0,

                        max = 59,

                        contentAlign = 1,

                        cyclic = scrollCyclic,

                        formatter = chipsFormatter

                    )

                }

            )

        } else {

            // The AM/PM column holds one fixed PM entry when the start is at or after noon, or
            // when the end hour is 0 or 12 with a nonzero start hour. Otherwise it holds two
            // entries that pick AM or PM.
            listOf(
                WheelEntity( // 时
                    min = if (timeEndTemp.hour < 12 || timeStart.hour > 12) {
                        (
                            (timeStart.hour).let {

                                // This maps 12 to 0, then to 1, and 15 to 3. The bound only
                                // applies when the end hour is before 12 or the start hour is
                                // after 12, and otherwise hours start at 1.
                                if (it == 12) 0 else if (it > 12) it - 12 else it

                            }.let { if (it < 1) 1 else it }
                        )

                    } else 1,
                    max = timeEnd,
                    contentAlign = 2,
                    cyclic = scrollCyclic,
                    formatter = chipsFormatter
                ), WheelEntity( // 分
                    min = if (timeEndTemp.hour == timeStart.hour) timeStart.minute else 0,
                    max = 59,
                    cyclic = scrollCyclic,
                    formatter = chipsFormatter
                ),
                WheelEntity( // AM PM
                    max = if (timeStart.hour >= 12 || (timeEndTemp.hour % 12 == 0 && timeStart.hour != 0)) 0 else 1,
                    contentAlign = 1,
                    formatter = if (timeStart.hour >= 12 || (timeEndTemp.hour % 12 == 0 && timeStart.hour != 0)) ConstantLabel(pmString, IsPM) else StringSelector(1, amString, pmString)
                )
            )

        }

        // List equality compares the WheelEntity values, and an equal model is neither written nor
        // followed by an action.
        if (newData != chips.value) {

            val animIfNeeded = when {
                use24 -> false
                // Animation is only requested in 12-hour mode when the AM/PM column shrinks, for
                // example from max 1 to 0, while the end hour is 0 or 12. Index 2 requires the
                // current model to have at least three columns.
                newData[2].max < chips.value[2].max && timeEndTemp.hour % 12 == 0 -> true
                else -> false
            }

            if (Logger2.enabled) {

                val oldData = chips.value

                timePickerLogger.d("$newData $oldData")

            }

            chips.value = newData

            // This dispatches the follow-up with the animate flag, the change callback, the end
            // time and the code 4.
            AppHelpers.runSafely(SettingsAction(animIfNeeded, onValueChange, timeEndTemp, 4))
        }
    }
}
