/*
 * Builds a full-screen dialog from a StreakRangeData argument. onCreateView passes
 * parcelable.toWidgetData() to renderContent. renderContent picks a level image, a time-of-day
 * flag and seven day entries, then leaves all drawing to StreakRangeLayout. The chosen level is
 * written back to StreakStore, which links one showing to the next. Without the argument, the
 * fragment dismisses itself before any content is built.
 */
package app.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.BaseDialogFragment
import java.time.LocalDate
import java.time.LocalTime
import life.enerjoy.alarm.R

class StreakFeedbackFragment : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The caller must store the data under RANGE_ARG; a missing or differently keyed argument
        // takes the dismiss branch below.
        val parcelable = arguments?.getParcelable<StreakRangeData>(RANGE_ARG)

        if (parcelable == null) {
            dismiss()
            return null
        }

        val context = requireContext()
        return app.barcode.BarcodeWriter.createComposeView(
            context = context,
            content = {
                renderContent(
                    widgetData = parcelable.toWidgetData(),
                )
            },
        )
    }

    override fun getScreenName(): String {
        return "StreakFeedbackCommitment"
    }

    override fun isFullscreen(): Boolean = true

    override fun getWindowAnimations(): Int = R.style.DialogWindowAnimation

    companion object {
        const val RANGE_ARG: String = "streakRangeData"
    }

    @Composable
    fun renderContent(
        widgetData: MemeWidgetData,
    ) {
        // Picks one of five resource ids at random, leaving out the one held in
        // StreakStore.warmUpCount, and stores the pick there so the next showing leaves it out
        // instead; if the stored value is none of the five, all five are candidates and random()
        // never sees an empty list.
        val level = remember {
            val warmUpLevels = listOf(2131231478, 2131231479, 2131231480, 2131231481, 2131231482)
            val alternatives = warmUpLevels.filter { it != StreakStore.warmUpCount }
            alternatives.random().also {
                StreakStore.warmUpCount = it
            }
        }

        val now = remember {
            LocalTime.now().hour
        }
        // True for hours 0 through 16, so 16:59 gives true and 17:00 gives false; remember keeps
        // the hour and the flag for this composition.
        val is_morning = remember {
            when (now) {
                in 0..16 -> {
                    true
                }

                else -> {
                    false
                }
            }
        }

        val today = LocalDate.now().dayOfWeek
        // DayOfWeek.minus wraps around the week, so for a Wednesday with streakCount 3 this gives
        // Monday and todayIndex below is 3 - 1 = 2.
        val startDay = today.minus((widgetData.streakCount - 1).toLong())
        val todayIndex = today.value - startDay.value
        // Adds 7 when the start weekday has the higher value, e.g. today Tuesday (2) and start
        // Saturday (6) gives -4, corrected to 3.
        val correctTodayIndex = if (todayIndex < 0) todayIndex + 7 else todayIndex

        // With index 2: entries 0 to 2 are PunchedIn, and only entry 2 is marked today. Entry 3 is
        // Empty and entries 4 to 6 are Missed.
        val days = buildList<MemeWidgetFlame> {
            for (i in 0 until 7) {
                when {
                    i <= correctTodayIndex -> {
                        add(
                            MemeWidgetFlame(
                                weekDay = startDay.plus(i.toLong()),
                                status = DayStatus.PunchedIn,
                                isToday = i == correctTodayIndex,
                            ),
                        )
                    }

                    i - correctTodayIndex == 1 -> {
                        add(
                            MemeWidgetFlame(
                                weekDay = startDay.plus(i.toLong()),
                                status = DayStatus.Empty,
                                isToday = false,
                            ),
                        )
                    }

                    else -> {
                        add(
                            MemeWidgetFlame(
                                weekDay = startDay.plus(i.toLong()),
                                status = DayStatus.Missed,
                                isToday = false,
                            ),
                        )
                    }
                }
            }
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
        ) {
            StreakRangeLayout(
                hasStreak = is_morning,
                level = level,
                streakData = widgetData,
                fragment = this@StreakFeedbackFragment,
                days = days,
            )
        }
    }
}
