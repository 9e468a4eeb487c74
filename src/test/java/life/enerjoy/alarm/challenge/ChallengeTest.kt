package life.enerjoy.alarm.challenge

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.habit3.HabitRoutineRepository
import app.push.PushSyncManager
import app.util3.DateUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import data.room.getRelatedId
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Challenge tab lists a running challenge; its detail joins it, the join's dialog starts it, the join's reminder shows, and a leave ends its habit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ChallengeTest : ChallengeTab() {
    @Test
    fun aRunningChallengeIsListedAndJoinedFromItsDetail() {
        launch()
        val tab = tapChallengeTab()
        assertTrue(tab, tab.contains("\"Bed-Making Guru\"") && tab.contains("\"Not joined\""))
        assertTrue(Screen.click("Bed-Making Guru"))
        val detail = settle()
        assertTrue(detail, detail.contains("\"Join the challenge\""))
        // the card's tap is the first commit's entrance handler: it logs the challenge entrance
        val log = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().logLines
        assertTrue(log.toString(), log.any { it.contains("Challenge_Entrance_Clicked") })
        assertTrue(Screen.click("Join the challenge"))
        // the join is stored on the IO dispatcher
        var stored: String? = null
        for (i in 0 until 50) {
            stored = ChallengeBadgeManager.getChallenge(ChallengeType.PrivaTro.typeId)?.status
            if (stored != null) break
            Thread.sleep(100)
        }
        assertEquals(ChallengeStatus.Joined.value, stored)
        val joined = settle()
        // the detail's header (ChallengeCardContent) shows the joined challenge's status
        assertTrue(joined, joined.contains("\"Joined\"") && joined.contains("\"In progress\""))
        // a new join opens the challenge's join dialog (PrivaTroFragment, the first commit's BedChallengeDialog)
        assertTrue(joined, joined.contains("\"Join the Bed-Making Guru\"") && joined.contains("\"Make your bed every morning for 14 days\""))
        // its start closes the challenge's detail with the dialog and turns the main screen to the habit list, on the
        // day the challenge's habit starts: the join stored the bed-making habit the dialog showed, from tomorrow
        assertTrue(joined, joined.contains("\"Make the bed\""))
        assertTrue(Screen.click("Start"))
        var started = settle()
        assertTrue(started, !started.contains("\"In progress\"") && !started.contains("\"Join the Bed-Making Guru\""))
        val main = app.core.WeakHolder.instance.get() as life.enerjoy.alarm.main.MainActivity
        assertEquals(app.home.MainTab.Routine, main.viewModel.currentTab.value)
        val tomorrow = "\"${DateTimeFormatter.ofPattern("MMMM d").format(LocalDate.now().plusDays(1))}\""
        for (i in 0 until 20) if (!started.contains(tomorrow) || !started.contains("\"Make the bed\"")) started = settle()
        assertTrue(started, started.contains(tomorrow) && started.contains("\"Make the bed\""))
        val habit = HabitRoutineRepository.getAllHabits().single { it.habitTypeID == "Habit_1_0008" }
        assertEquals(DateUtils.getTodayIndex() + 1 to DateUtils.getTodayIndex() + 14, habit.startDate to habit.endDate)
        // the join scheduled the challenge's morning reminder: when it arrives, its notification shows
        var push: Int? = null
        for (i in 0 until 100) {
            push = runBlocking { PushSyncManager.database().pushDao().getRelatedId("bed_making", "bed_making") }
            if (push != null) break
            Thread.sleep(50)
        }
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val data = org.json.JSONObject(mapOf("recordId" to "$push", "title" to "", "desc" to ""))
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(
            Class.forName(service) as Class<Service>,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data", data.toString()).setClassName(app.packageName, service),
        ).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-133432151)
        assertEquals(
            "Good morning! Make your bed and check in to the Bed-Making Guru challenge",
            shown.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
        )
        // The detail's leave ends the challenge's habit, and a new join stores it once
        tapChallengeTab()
        assertTrue(Screen.click("Bed-Making Guru"))
        settle()
        val end = scrollDown()
        assertTrue(end, Screen.click("Leave challenge"))
        assertTrue(Screen.click("Leave"))
        // the leave (on the IO dispatcher) stores the challenge as abandoned and ends its habit
        val ended = { HabitRoutineRepository.getAllHabits().filter { it.habitTypeID == "Habit_1_0008" }.all { it.endDate == -1 } }
        for (i in 0 until 50) if (!ended()) Thread.sleep(100)
        assertTrue(ended())
        assertEquals("abandoned", ChallengeBadgeManager.getChallenge(ChallengeType.PrivaTro.typeId)?.status)
        val back = { action: Int -> Screen.windows().last().dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK)) }
        back(android.view.KeyEvent.ACTION_DOWN)
        back(android.view.KeyEvent.ACTION_UP)
        settle()
        // a new join stores the habit once: the Routine tab, turned to tomorrow, shows one
        join("Bed-Making Guru", "\"Join the Bed-Making Guru\"")
        start("Start", "\"Join the Bed-Making Guru\"", "\"Make the bed\"")
        assertEquals(1, settle().split("\"Make the bed\"").size - 1)
    }
}
