package life.enerjoy.alarm.challenge

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import challenge.GreenPrescriptionChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Green Prescription's join stores its seven habits, a day apart from tomorrow and sorted after the others; the dialog's start shows the first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GreenJoinTest : ChallengeTab("the_green_prescription") {
    @Test
    fun theJoinStoresTheHabitsAndStartShowsTomorrows() {
        launch()
        // a habit sorted at 4, done today: the join sorts its habits after it and keeps the record
        val id = System.currentTimeMillis()
        val today = DateUtils.getTodayIndex()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", today, 0, "", "", 480, 30, "icon", "Read", "#ffffff", 4, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        HabitRoutineRepository.database.getTaskDao()
            .insertRecordId(RoomHabitRecord(id, "custom", today, 1, "", "", 480, 30, 1, 1, id, 0, null, 0, 0, null))
        join("The Green Prescription", "\"Take a walk outside\"")
        val habits = HabitRoutineRepository.getAllHabits().filter { it.habitTypeID in GreenPrescriptionChallenge.habitIds }
        assertEquals((1..7).map { DateUtils.getTodayIndex() + it }, habits.map { it.startDate }.sorted())
        assertEquals((5..11).toList(), habits.sortedBy { it.startDate }.map { it.weight })
        assertNotNull(HabitRoutineRepository.getRecord(today, id))
        start("Start checking in", "\"Thanks for joining!\"", "\"Take a walk outside\"")
    }
}
