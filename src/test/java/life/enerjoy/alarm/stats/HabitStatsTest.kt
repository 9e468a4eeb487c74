package life.enerjoy.alarm.stats

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.account.ProfileTabTest
import life.enerjoy.alarm.schedule.db.RoomHabit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * J-STA-02, J-STA-01: the profile's statistics row (ProfileSettingsActions 1, goal_list) lists the habits
 * (ChooseStatTaskFragment); the habit tapped opens its statistics (TaskStatFragment): its name over the month's calendar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitStatsTest : ProfileTabTest() {
    @Test
    fun aTappedHabitShowsItsStatistics() {
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Read", "#ffffff", 0, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        val list = tapRow("Statistics")
        assertTrue(list, list.contains("\"Choose a habit\""))
        await("habit row") { show().contains("\"Read\"") }
        val stats = tapRow("Read")
        val month = YearMonth.now()
        assertTrue(stats, !stats.contains("\"Choose a habit\"") && stats.contains("\"Read\""))
        assertTrue(stats, stats.contains("\"${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}\""))
    }
}
