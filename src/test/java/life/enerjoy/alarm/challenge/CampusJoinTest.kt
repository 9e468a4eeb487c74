package life.enerjoy.alarm.challenge

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import challenge.CampusGlowupHabit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Campus Glow-Up's join dialog previews its habits; its start stores them, daily from tomorrow for 21 days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class CampusJoinTest : ChallengeTab("campus_glowup") {
    @Test
    fun theDialogsStartStoresTheHabits() {
        launch()
        join("Campus Glow-Up", "\"Join the Campus Glow-Up\"")
        start("Start", "\"Join the Campus Glow-Up\"", "\"Do your skincare routine\"")
        val habits = HabitRoutineRepository.getAllHabits().filter { it.habitTypeID in CampusGlowupHabit.HABIT_IDS }
        val today = DateUtils.getTodayIndex()
        // each daily, so it is due on the last day too
        assertEquals(
            CampusGlowupHabit.HABIT_IDS.map { Triple(it, today + 1 to today + 21, true) },
            habits.map { Triple(it.habitTypeID, it.startDate to it.endDate, it.isCheckedOn(today + 21)) }.sortedBy { it.first },
        )
    }
}
