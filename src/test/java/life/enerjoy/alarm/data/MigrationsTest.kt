package life.enerjoy.alarm.data

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.billing.ServiceFactory
import app.dao.AnonymityActionDao
import app.sync.getPendingHabitActions
import app.sync.getPendingProcessRuleActions
import app.ui.callbacks.ReflectionSupplier
import app.ui.lambdas.DefaultProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.library.mood.db.MoodDataBase
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.sync.db.ActionDataBase
import life.enerjoy.brinotor.core.BrinoTorDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pomodoro.ui.ActionTask

/**
 * Each database file written at the oldest version its migrations name (tables as the migrations' SQL
 * implies), then opened through the app's own builder: the rows survive and the new columns and tables exist.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationsTest {
    private val app = ApplicationProvider.getApplicationContext<AlarmApplication>()

    private fun oldFile(name: String, version: Int, vararg sql: String) {
        app.deleteDatabase(name)
        val file = app.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach(db::execSQL)
            db.version = version
        }
    }

    @Test
    fun habitDatabaseFrom1To8() {
        oldFile(
            "task.db", 1,
            "CREATE TABLE TaskList (habitID INTEGER NOT NULL, habitTypeID TEXT NOT NULL, originID INTEGER NOT NULL, subTaskIDs TEXT NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL, repeatConfig TEXT NOT NULL, tags TEXT NOT NULL, startTime INTEGER NOT NULL, duration INTEGER NOT NULL, icon TEXT NOT NULL, name TEXT NOT NULL, color TEXT NOT NULL, weight INTEGER NOT NULL, updateTime INTEGER NOT NULL, PRIMARY KEY(habitID))",
            "CREATE TABLE TaskReminder (habitID INTEGER NOT NULL, name TEXT NOT NULL, time INTEGER NOT NULL, updateTime INTEGER NOT NULL, PRIMARY KEY(habitID, name))",
            "CREATE TABLE TaskRecord (habitID INTEGER NOT NULL, habitTypeID TEXT NOT NULL, day INTEGER NOT NULL, status INTEGER NOT NULL, sublistFinishedIDs TEXT NOT NULL, sublistIDs TEXT NOT NULL, startTime INTEGER NOT NULL, duration INTEGER NOT NULL, target INTEGER NOT NULL, progress INTEGER NOT NULL, updateTime INTEGER NOT NULL, PRIMARY KEY(habitID, day))",
            "CREATE UNIQUE INDEX index_TaskRecord_habitID_day ON TaskRecord (habitID, day)",
            "CREATE TABLE Sublist (id INTEGER NOT NULL, content TEXT NOT NULL, updateTime INTEGER NOT NULL, PRIMARY KEY(id))",
            "INSERT INTO TaskList VALUES (5, 'Habit_1_0001', 5, '[]', 20000, 0, '{\"unit\":1}', '', -1, 0, 'sun', 'Drink water', 'Blue', 1, 7)",
            "INSERT INTO TaskReminder VALUES (5, 'habit', 36000000, 7)",
            "INSERT INTO TaskRecord VALUES (5, 'Habit_1_0001', 20001, 1, '[]', '[]', -1, 0, 0, 0, 7)",
        )
        val db = ActionTask(29).invoke() as HabitDataBase
        val habit = db.getTaskDao().findAllHabits().single()
        assertEquals("Drink water", habit.name)
        assertEquals(0, habit.version)
        assertEquals(false, habit.getGoalSwitch())
        assertEquals(1, db.getTaskDao().findRecordByDayAndHabit(20001, 5L)!!.statusCode)
        assertEquals(0, db.getTaskDao().findReminderByHabitId(5L)!!.isAdsorption)
        assertEquals(emptyList<Any>(), db.getChallengeDao().getAllChallenges())
        db.close()
    }

    @Test
    fun moodDatabaseFrom1To3() {
        oldFile(
            "Mood", 1,
            "CREATE TABLE RalvoRa (id TEXT PRIMARY KEY NOT NULL, type TEXT NOT NULL, description TEXT NOT NULL, feeling TEXT NOT NULL, reason TEXT NOT NULL, date INTEGER NOT NULL, time INTEGER NOT NULL)",
            "INSERT INTO RalvoRa VALUES ('m1', 'happy', 'sun', 'calm', 'work', 20000, 3600000)",
        )
        val db = DefaultProvider(10).invoke() as MoodDataBase
        assertEquals(listOf(RalvoRa("m1", "happy", "sun", "calm", "work", 20000, 3600000L, 0)), db.getMoodDao().all)
        db.close()
    }

    @Test
    fun reflectionDatabaseFrom1To3() {
        oldFile(
            "Reflection", 1,
            "CREATE TABLE ReflectionRecord (id TEXT PRIMARY KEY NOT NULL, contentId TEXT NOT NULL, content TEXT NOT NULL, date INTEGER NOT NULL, time INTEGER NOT NULL)",
            "INSERT INTO ReflectionRecord VALUES ('r1', 'c1', 'text', 20000, 60000)",
        )
        val db = ReflectionSupplier(0).invoke() as ReflectionDataBase
        assertEquals(listOf(ReflectionRecord("r1", "c1", "text", 20000, 60000L, 0)), db.reflectionDao().getAll())
        db.close()
    }

    @Test
    fun customTrackerAndActionDatabasesFrom1() {
        oldFile(
            "custom_tracker.db", 1,
            "CREATE TABLE BrinoTorEvent (id TEXT NOT NULL, name TEXT NOT NULL, date TEXT NOT NULL, timestamp INTEGER NOT NULL, parametersJsonString TEXT, PRIMARY KEY(id))",
            "INSERT INTO BrinoTorEvent VALUES ('e1', 'App_Open', '2026-12-17', 5, NULL)",
        )
        oldFile(
            "action.db", 1,
            "CREATE TABLE AnonymityHabitAction (actionID INTEGER PRIMARY KEY AUTOINCREMENT, habitID INTEGER NOT NULL, actionType INTEGER NOT NULL, data TEXT NOT NULL)",
            "CREATE TABLE AnonymityRecordAction (actionID INTEGER PRIMARY KEY AUTOINCREMENT, habitID INTEGER NOT NULL, day INTEGER NOT NULL, actionType INTEGER NOT NULL, data TEXT NOT NULL)",
            "CREATE TABLE AnonymityReflectionAction (actionID INTEGER PRIMARY KEY AUTOINCREMENT, recordId TEXT NOT NULL, actionType INTEGER NOT NULL, data TEXT NOT NULL)",
            "CREATE TABLE AnonymityMoodAction (actionID INTEGER PRIMARY KEY AUTOINCREMENT, recordId TEXT NOT NULL, actionType INTEGER NOT NULL, data TEXT NOT NULL)",
            "INSERT INTO AnonymityHabitAction VALUES (1, 5, 1, '{}')",
        )
        runBlocking(Dispatchers.IO) {
            val tracker = ServiceFactory(6).invoke() as BrinoTorDatabase
            val event = tracker.brinoTorDao().getEventsExcept(emptyList()).single { it.id == "e1" }
            assertEquals("1970-01-01T00:00:00Z" to 1, event.dateGmt to event.formatVersion)
            tracker.close()
            val actions: AnonymityActionDao = (ServiceFactory(9).invoke() as ActionDataBase).actionDao()
            assertEquals(5L, actions.getPendingHabitActions().first().habitID)
            actions.getPendingProcessRuleActions() // the table step 4 creates
        }
    }
}
