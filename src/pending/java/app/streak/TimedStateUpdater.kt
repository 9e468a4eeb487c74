/*
 * Runs one timed job chosen by changed4 and publishes its result through mutableState2, with some
 * jobs also using mutableState1 as a flag. Jobs 2, 4, 5 and 6 dereference mutableState1 with !!.
 * The secondary constructor leaves it null, so it only suits jobs 0, 1, 3 and the default branch.
 */
package app.streak

import androidx.compose.runtime.MutableState
import app.billing6.AppHelpers
import app.habit3.HabitRoutineRepository
import app.wheel.WheelSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.LocalTime

class TimedStateUpdater(
    val mutableState1: MutableState<Any?>?,
    val mutableState2: MutableState<Any?>,
    val changed4: Int,
) : suspend CoroutineScope.() -> Unit {

    constructor(
        mutableState2: MutableState<Any?>,
        changed4: Int,
    ) : this(null, mutableState2, changed4)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when(changed4) {
            0,
            1,
            -> {
                val dynamicChoice = HabitRoutineRepository.loadSummaryForMode(adHoc = true)
                mutableState2.value = dynamicChoice
            }

            2 -> {
                if (mutableState1!!.value as Boolean)
                    return

                // Refresh the current time until 20:00
                while (LocalTime.now().compareTo(LocalTime.MIN.plusHours(20L)) < 0) {
                    mutableState2.value = LocalTime.now()
                    delay(3000L)
                }
                mutableState2.value =
                    LocalTime.now()
            }

            3 -> {
                val tagOptions = HabitRoutineRepository.getTagOptions()
                mutableState2.value = tagOptions
                return
            }

            4 -> {
                // The flag is raised 400 ms in, and mutableState2 is cleared 600 ms later, one
                // second after the start.
                delay(400L)
                mutableState1!!.value = true

                delay(600L)
                mutableState2.value = false
                return
            }

            5 -> {
                // Show the wheel guide only the first time
                if (WheelSettings.wheelGuideCount <= 0) {
                    mutableState1!!.value = false
                    // The count is written before the delay, so any run that reads it afterward
                    // skips the guide.
                    WheelSettings.wheelGuideCount = 1
                    delay(1200L)
                    mutableState2.value = true
                }
            }

            6 -> {
                // Waits 100 ms, raises the flag for 4000 ms, then waits 200 ms more. It then
                // publishes one of two integer values depending on aspect and raises the flag
                // again.
                delay(0b01100100L)
                mutableState1!!.value = true

                delay(0b0111110100000L)
                mutableState1!!.value = false

                delay(0b011001000L)
                val p = 2131231235
                val p1 = 2131231237
                val highScoreDrawable =
                    if (AppHelpers.isTallAspect())
                        p
                    else p1

                mutableState2.value = highScoreDrawable
                mutableState1!!.value = true
            }

            else -> {
                val holids = WheelSettings.isWheelTabEntranceEnabled()
                mutableState2.value = holids
                return
            }
        }
    }
}
