package life.enerjoy.alarm.app

import app.compat.PropertyStorage
import app.crash.ConfigSource
import app.crash.CrashHandler
import app.crash.CrashInfo
import app.crash.CrashInfoTypeToken
import app.habit3.HabitDao
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import com.google.firebase.perf.FirebasePerformance
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomSublist
import java.util.concurrent.CopyOnWriteArrayList

// What AlarmApplication calls on the app's stores under the names it uses.

/** Starts the habit store: runs the pending data migrations and schedules the midnight refresh. */
fun HabitRoutineRepository.start() {
    runMigrations()
    scheduleMidnightRefresh()
}

/** Tells the habit store's observers (and the widgets) that the data changed. */
fun HabitRoutineRepository.refresh() = notifyDataChanged()

/** Loads today's records into the store's day cache. */
suspend fun HabitRoutineRepository.preloadAlarms() {
    getRecordsOfDay(DateUtils.getTodayIndex(), true)
}

private var sublistIdCache: List<Long> = emptyList()

/** The ids of the stored sublists, read at start-up. */
var HabitRoutineRepository.sublistIds: List<Long>
    get() = sublistIdCache
    set(value) {
        sublistIdCache = value
    }

operator fun HabitDataBase.invoke(): HabitDataBase = this

/** All stored sublists, read on the calling thread. */
fun HabitDao.getTopicsSync(): List<RoomSublist> = findAllSublists()

/** The config sources whose state goes with a crash report. */
internal val CrashHandler.callbacks: CopyOnWriteArrayList<ConfigSource>
    get() = listeners

/** The crash the previous run recorded (CrashHandler's stored crashInfo); null when none. */
internal var CrashHandler.lastCrash: CrashInfo? by PropertyStorage<CrashInfo>("crashInfo", CrashInfoTypeToken().type)

fun FirebasePerformance.setCollectionEnabled(enabled: Boolean) = setPerformanceCollectionEnabled(enabled)
