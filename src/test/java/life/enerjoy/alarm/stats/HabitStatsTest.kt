package life.enerjoy.alarm.stats

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.account.ProfileTabTest
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The profile's statistics row (ProfileSettingsActions 1, goal_list) lists the habits
 * (ChooseStatTaskFragment); the habit tapped opens its statistics (TaskStatFragment): its name over the month's calendar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitStatsTest : ProfileTabTest() {
    @Test
    fun aTappedHabitShowsItsStatistics() {
        // a habit done on the last 3 days
        val id = System.currentTimeMillis()
        val today = DateUtils.getTodayIndex()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", today - 2, 0, "", "", 480, 30, "icon", "Read", "#ffffff", 0, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        for (day in today - 2..today) {
            HabitRoutineRepository.database.getTaskDao()
                .insertRecordId(RoomHabitRecord(id, "custom", day, 1, "", "", 480, 30, 1, 1, id, 0, null, 0, 0, null))
        }
        val list = tapRow("Statistics")
        assertTrue(list, list.contains("\"Choose a habit\""))
        // the habit's row with the days it was done
        await("habit row") { show().let { it.contains("\"Read\"") && it.contains("\"3\"") } }
        val stats = tapRow("Read")
        val month = YearMonth.now()
        assertTrue(stats, !stats.contains("\"Choose a habit\"") && stats.contains("\"Read\""))
        assertTrue(stats, stats.contains("\"${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}\""))
    }
}
