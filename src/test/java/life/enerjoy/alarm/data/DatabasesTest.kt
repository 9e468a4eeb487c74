package life.enerjoy.alarm.data

import actiondb.ActionRecorder
import alarm.schedule.dao.upsertAll
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.habit2.Record
import app.habit3.HabitRoutineRepository
import app.mood.RalvoRaStore
import app.pridetro.StoreRegistry
import app.pridetro.getUsingChance
import app.pridetro.saveUsingChances
import app.progress2.DrinkDataManager
import app.push.PushSyncManager
import app.reflection.ReflectionSyncData
import app.sync.HabitSyncManager
import app.sync.getPendingHabitActions
import app.ui.callbacks.ReflectionCache
import app.util3.DateUtils
import data.room.getPushes
import habits.HabitFactory
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import life.enerjoy.testsolution.room.entity.UsingChance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import process.api.ProcessRecordRequestBody
import reminder.NotificationReminders

/** Each database the app opens, through the repository or DAO the app calls: rows stored and read back. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    @Before
    fun app() {
        ApplicationProvider.getApplicationContext<AlarmApplication>()
    }

    @Test
    fun habitDatabase() {
        val today = DateUtils.getTodayIndex()
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 77L, originID = 77L, name = "Read", weight = 1))
        HabitRoutineRepository.saveReminder(RoomHabitReminder(time = 600 * 60000, habitID = 77L, updateTime = 1L), sync = true)
        assertEquals("Read", HabitRoutineRepository.getAllHabits().single { it.habitID == 77L }.name)
        assertEquals(77L, HabitRoutineRepository.getRecord(today, 77L)!!.habitID)
        assertEquals(LocalTime.of(10, 0), HabitRoutineRepository.getReminderTime(77L).time)
        // Deleting ends the habit (endDate -1) and drops its reminder and today's record.
        HabitRoutineRepository.deleteHabit(HabitRoutineRepository.getHabitById(77L)!!)
        assertEquals(-1, HabitRoutineRepository.getHabitById(77L)!!.endDate)
        assertEquals(false, HabitRoutineRepository.getReminderTime(77L).isOpen)
        assertEquals(null, HabitRoutineRepository.getRecord(today, 77L))
    }

    /** Records from the server replace a stored one only with a higher version; deletedAt deletes it. */
    @Test
    fun habitRecordsFromSyncKeepTheNewerVersion() {
        // Server status 3 (done) is stored as 1, server 1 (not done) as 0.
        HabitRoutineRepository.saveRecords(listOf(Record(status = 3, habitId = 99L, day = 20100, version = 2)), false)
        assertEquals(2 to 1, HabitRoutineRepository.getRecord(20100, 99L)!!.let { it.version to it.statusCode })
        HabitRoutineRepository.saveRecords(listOf(Record(status = 1, habitId = 99L, day = 20100, version = 1)), false)
        assertEquals(1, HabitRoutineRepository.getRecord(20100, 99L)!!.statusCode)
        HabitRoutineRepository.saveRecords(listOf(Record(habitId = 99L, day = 20100, deletedAt = 5L, version = 3)), false)
        assertEquals(null, HabitRoutineRepository.getRecord(20100, 99L))
    }

    @Test
    fun moodDatabase() {
        val record = RalvoRa(type = "happy", description = "sun", feeling = "calm", reason = "work", date = 20000, timeInDay = 3600_000L)
        RalvoRaStore.addRecord(record, "HomePage")
        assertEquals(record, RalvoRaStore.recordChains[20000]!!.ralvoRa)
        assertEquals(listOf(record), RalvoRaStore.recordsByKey["happy"])
        // The change is logged for sync in the habit database's Action table.
        waitFor { HabitRoutineRepository.database.getActionDao().findLatestAction(record.id, "mood") != null }
    }

    @Test
    fun reflectionDatabase() {
        ReflectionCache.saveRecord(ReflectionSyncData("r1", "c1", "{\"0\":\"text\"}", 20001, 60_000L, 0L, null, 1), true)
        val saved = ReflectionCache.recordsByDay[20001]!!.single()
        assertEquals("c1", saved.contentId)
        assertEquals("text", saved.answers[0])
    }

    @Test
    fun challengeDatabase() {
        val user = RoomAwardedUser("b1", "c1", "u2", "Ann", "a.png", "a@x", 5L, 3, "badge")
        ChallengeBadgeManager.challengeDatabase().getAwardDao().upsertAll(listOf(user))
        assertEquals(listOf(user), ChallengeBadgeManager.getOtherAwardedUsersForBadge(10, "b1", "c1"))
    }

    @Test
    fun pushDatabase() {
        NotificationReminders.scheduleCompleteNotification()
        waitFor { runBlocking { PushSyncManager.database().pushDao().getPushes() }.any { it.relatedId == "task_complete_notification" } }
    }

    @Test
    fun actionDatabase() {
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 88L, originID = 88L, name = "Run"))
        runBlocking(Dispatchers.IO) {
            app.sync.uploadLocalData()
            assertTrue(HabitSyncManager.database().actionDao().getPendingHabitActions().any { it.habitID == 88L })
        }
    }

    @Test
    fun customTrackerDatabase() {
        val event = BrinoTorEvent("e1", "App_Open", "2026-12-17", 5L, "2026-12-17T00:00:00Z", "{}", 1)
        runBlocking(Dispatchers.IO) {
            val dao = BrinoTorDatabase.daoLazy.value.brinoTorDao()
            dao.insertEvent(event)
            assertTrue(event in dao.getEventsExcept(emptyList()))
            assertTrue(dao.getEventsExcept(listOf("e1")).none { it.id == "e1" })
        }
    }

    @Test
    fun drinkDatabase() {
        val today = DateUtils.getTodayIndex()
        val rule = DrinkDataManager.createDefaultRule()
        DrinkDataManager.store().insertRule(rule)
        DrinkDataManager.rule = rule
        DrinkDataManager.saveRecords(listOf(today - 1, today).map { ProcessRecordRequestBody(946707492L, it, listOf(ProcessRecordRequestBody.Record(9L, 250)), target = rule.target) })
        val data = DrinkDataManager.getOrLoadRecord(today, true)!!
        assertEquals(1920, data.target)
        assertEquals(250, data.progress)
        // The statistics screen lists and deletes one day's records.
        assertEquals(listOf(250), DrinkDataManager.localRecords(today).map { it.progress })
        DrinkDataManager.deleteLocalRecords(today)
        assertEquals(0 to 1, DrinkDataManager.localRecords(today).size to DrinkDataManager.localRecords(today - 1).size)
    }

    @Test
    fun accountActionAndTestSolutionDatabases() {
        runBlocking(Dispatchers.IO) {
            assertEquals(null, ActionRecorder.actionDao().findLatestAction("1", "habit"))
            val chances = StoreRegistry.storeFor("scope").usingChances()
            assertEquals(1, chances.saveUsingChances(listOf(UsingChance("i1", "c1", false))).size)
            assertEquals(UsingChance("i1", "c1", false), chances.getUsingChance("i1"))
        }
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
