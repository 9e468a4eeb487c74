package life.enerjoy.alarm.challenge

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import challenge.GreenPrescriptionChallenge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Green Prescription's join stores its seven habits, a day apart from tomorrow; the dialog's start shows the first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GreenJoinTest : ChallengeTab("the_green_prescription") {
    @Test
    fun theJoinStoresTheHabitsAndStartShowsTomorrows() {
        launch()
        join("The Green Prescription", "\"Take a walk outside\"")
        val habits = HabitRoutineRepository.getAllHabits().filter { it.habitTypeID in GreenPrescriptionChallenge.habitIds }
        assertEquals((1..7).map { DateUtils.getTodayIndex() + it }, habits.map { it.startDate }.sorted())
        start("Start checking in", "\"Thanks for joining!\"", "\"Take a walk outside\"")
    }
}
