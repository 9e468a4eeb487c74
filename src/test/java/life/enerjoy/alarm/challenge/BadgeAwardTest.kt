package life.enerjoy.alarm.challenge

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.habit3.HabitRoutineRepository
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen awards the badge a joined challenge's progress earned, tells of it and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class BadgeAwardTest : ChallengeTab() {
    @Test
    fun fourteenMadeBedsEarnTheBadge() {
        val now = System.currentTimeMillis()
        val type = ChallengeType.PrivaTro
        ChallengeBadgeManager.actionDaoCallBack().insertChallenge(
            RoomChallenge(type.typeId, 0, type.typeId, ChallengeStatus.Joined.value, 0, now, now, 0L),
        )
        // the bed-making habit, done on 14 days
        val today = DateUtils.getTodayIndex()
        HabitRoutineRepository.addHabit(
            RoomHabit(now, "Habit_1_0008", now, "[]", today - 13, 0, "", "", 480, 5, "icon", "Make the bed", "#ffffff", 0, now, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        for (day in today - 13..today) {
            HabitRoutineRepository.database.getTaskDao()
                .insertRecordId(RoomHabitRecord(now, "Habit_1_0008", day, 1, "", "", 480, 5, 1, 1, now, 0, null, 0, 0, null))
        }
        launch()
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(NotificationManager::class.java))
        var told = false
        for (i in 0 until 50) {
            told = notifications.allNotifications.any {
                it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "You earned the Bed Making Guru badge!"
            }
            if (told) break
            settle(100)
        }
        assertTrue(told)
        assertTrue(ChallengeBadgeManager.hasBadge("bed_making_guru_badge"))
        val shown = settle()
        assertTrue(shown, shown.contains("\"Bed-Making Guru\""))
    }
}
