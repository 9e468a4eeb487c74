/*
 * Keeps push rows in a Room database in step with a push server. The factory methods build
 * RoomPush rows: one from LocalData that is already registered, and one from a repeat rule that
 * waits for the next sync. refreshPushes launches runSync on the IO dispatcher only when a user
 * token exists and the sync policy allows it. runSync splits the stored rows into removals, which
 * are flagged, deleted on the server and then dropped locally, and registrations, which are saved,
 * sent as the full set of rows not flagged for removal, and marked registered once the server
 * accepts them. Alarms aimed at LocalPushReceiver are cancelled through a request code derived
 * from the push type and id.
 */
package app.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import anim.core.SuspendTask
import app.coroutines.CoroutineBuilders
import app.data.room.RepeatKind
import app.network2.NetworkApi
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.stringPreference
import app.push.model.RemotePushData
import app.push.model.ResultFailure
import app.push.model.ResultOk
import data.room.deletePushById
import data.room.getPushes
import data.room.getPushesNotToBeRemoved
import data.room.getRelatedId
import data.room.insertPush
import data.room.runWriteBatch
import data.room.updatePushes
import app.time.TimeUtils
import java.time.LocalDate
import java.util.TimeZone
import java.util.UUID
import gdpr.consent.GdprConsent
import gdpr.consent.GdprState
import remoteconfig.RemoteConfigReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.push.db.PushDataBase
import life.enerjoy.push.db.RoomPush
import life.enerjoy.push.notification.LocalPushReceiver

object PushSyncManager : SettingsProvider, CoroutineScope {

    /**
     * The getter builds a new SupervisorJob on every access, so each coroutine launched from this
     * object gets its own parent job on the IO dispatcher, and no single job cancels them all
     * together.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    /**
     * This named store backs userToken through stringPreference and holds the device_id key.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore.getInstance("alarm.notification")

    /**
     * When this is null, activeSyncPolicy falls back to a policy whose canSync returns true.
     */
    var syncPolicy: SyncPolicy? = null

    // Callbacks that receive pushes whose type matches their own
    val listeners = HashSet<DispatchFunction>()

    /**
     * onPush is called only for listeners whose type() equals type exactly. The set is a HashSet,
     * so the call order is unspecified.
     */
    fun notifyListeners(type: String, title: String, body: String, relatedId: String) {
        listeners.forEach { listener ->
            if (listener.type() == type) {
                listener.onPush(type, title, body, relatedId)
            }
        }
    }

    /**
     * Built on first use from AppInitializer(0) and cast to PushDataBase. The cast throws if the
     * result is any other type.
     */
    private val database by lazy { AppInitializer(0).invoke() as PushDataBase }

    /** The push database. */
    fun database(): PushDataBase = database

    /**
     * An empty value means there is no user. refreshPushes and markPushesRemoved return early, and
     * registerPushes stops after its local save.
     */
    internal val userToken: String by stringPreference("user_token", "")

    private fun activeSyncPolicy(): SyncPolicy = syncPolicy ?: SyncPolicy { true }

    // Guards against overlapping sync runs.
    private val syncRunning = AtomicBoolean(false)

    /**
     * Sends pending removals and unregistered pushes to the server.
     */
    internal suspend fun runSync() {
        // compareAndSet lets only one run proceed. A call made while a run is active returns at
        // once without doing anything.
        if (!syncRunning.compareAndSet(false, true)) return
        val toRemove = ArrayList<Int>()
        val toRegister = ArrayList<RoomPush>()

        val list = database.pushDao().getPushes()

        // A row flagged toBeRemove goes to removal even if it was never registered. Rows that are
        // registered and not flagged are skipped.
        for (push in list) {
            if (push.toBeRemove) {
                toRemove.add(push.id)
            } else if (!push.isRegistered) {
                toRegister.add(push)
            }
        }
        // runSync calls each step only with a non-empty list, so the built IN clauses always hold
        // at least one placeholder.
        if (toRemove.isNotEmpty()) {
            markPushesRemoved(toRemove)
        }
        if (toRegister.isNotEmpty()) {
            registerPushes(toRegister)
        }
        // The flag is cleared only after both steps return, so the next refreshPushes can start a
        // fresh run.
        syncRunning.set(false)
    }


    /**
     * Factory: build a one-off or daily [RoomPush]; it is created as already registered.
     * Does NOT write to DB — caller decides when to persist.
     */
    private suspend fun createPush(pushData: LocalData): RoomPush {
        // Reuses the id of an existing row with the same relatedId and type, or 0 when the lookup
        // returns null.
        val id = database.pushDao().getRelatedId(pushData.relatedId, pushData.type) ?: 0
        val anchor = pushData.rule
        // A repeating rule gets an open end from LocalDate.MAX, while a one-off rule stores 0. The
        // repeatUnit names "daily" and "doItOnce" are read back by RepeatKind.valueOf in
        // registerPushes.
        val endDate = if (anchor.ifRepeat) {
            TimeUtils.toDateInt(LocalDate.MAX)
        } else 0
        // isRegistered is true, so runSync never collects this row for registration.
        return RoomPush(
            id = id,
            relatedId = pushData.relatedId,
            dailyStartTime = TimeUtils.toTimeInt(anchor.time),
            dailyEndTime = 0,
            dailyInterval = 0,
            startDate = TimeUtils.toDateInt(LocalDate.now()),
            endDate = endDate,
            repeatUnit = if (anchor.ifRepeat) "daily" else "doItOnce",
            intervalValue = 0,
            repeatValues = "",
            type = pushData.type,
            isRegistered = true,
            toBeRemove = false,
            isRemote = true
        )
    }

    /**
     * Factory: build a [RoomPush] from a repeat rule; it stays unregistered until the next sync.
     * Does NOT write to DB — caller decides when to persist.
     */
    suspend fun createScheduledPush(input: ScheduledPushData): RoomPush {
        val startDate: Int
        val endDate: Int
        val repeatRate: Int
        val repeatDays: String
        // Every branch assigns all four vals, which lets them be declared without initial values.
        when (val sched = input.schedule.rule) {
            is DoItOnce -> {
                startDate = TimeUtils.toDateInt(sched.date)
                repeatRate = 0
                repeatDays = ""
                endDate = 0
            }

            is Daily -> {
                startDate = TimeUtils.toDateInt(sched.startDate)
                endDate = TimeUtils.toDateInt(sched.endDate)
                repeatRate = sched.interval
                repeatDays = ""
            }

            is Weekly -> {
                // Each day is taken mod 7 and then shifted up by one. For example, days [1, 7]
                // join to "2,1", and 7 and 0 would both become 1.
                startDate = TimeUtils.toDateInt(sched.startDate)
                endDate = TimeUtils.toDateInt(sched.endDate)
                repeatRate = sched.interval
                // Day numbers run from Sunday = 1 to Saturday = 7
                repeatDays = sched.days.joinToString(",") { (it % 7 + 1).toString() }
            }

            is Monthly -> {
                startDate = TimeUtils.toDateInt(sched.startDate)
                endDate = TimeUtils.toDateInt(sched.endDate)
                repeatRate = sched.interval
                // Monthly days are joined unchanged, so [1, 15] becomes "1,15".
                repeatDays = sched.days.joinToString(",")
            }
        }
        // This name is stored in repeatUnit. registerPushes parses it back, and a name it cannot
        // parse falls back to doItOnce.
        val repeatKind = input.schedule.rule.repeatKindName()

        val existingId = database.pushDao().getRelatedId(input.relatedId, input.type) ?: 0

        val schedule = input.schedule
        // isRegistered is false, so the next runSync passes this row to registerPushes once it has
        // been stored.
        return RoomPush(
            id = existingId,
            relatedId = input.relatedId,
            dailyStartTime = TimeUtils.toTimeInt(schedule.startTime),
            dailyEndTime = TimeUtils.toTimeInt(schedule.endTime),
            dailyInterval = 0,
            startDate = startDate,
            endDate = endDate,
            repeatUnit = repeatKind,
            intervalValue = repeatRate,
            repeatValues = repeatDays,
            type = input.type,
            isRegistered = false,
            toBeRemove = false,
            isRemote = true
        )
    }

    // ── Scheduled push helpers ──────────────────────────────────────

    fun schedulePush(
        application: AlarmApplication,
        pushData: LocalData,
        onSuccess: () -> Any? = {},
        onFailure: () -> Any? = {}
    ) {
        // The scheduling body clears the stored push's alarm, stores the row, sets the alarm to
        // LocalPushReceiver at the rule's time and then calls onSuccess; errors are ignored.
        CoroutineBuilders.launch(this, null, null, SuspendTask(pushData, application, onSuccess, onFailure, null), 3)
    }

    /** [createPush] in the compiled call form of the scheduling body: the row or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun savePush(pushData: LocalData, continuation: Continuation<*>): Any? =
        (suspend { createPush(pushData) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<RoomPush>)

    // ── network delegates ───────────────────────────────────────────

    private val networkApi by lazy { NetworkApi.getInstance() }


    /**
     * Starts a sync when a user token exists and the sync policy allows it.
     */
    fun refreshPushes() {
        // The token check comes before the policy, so the policy is never consulted without a
        // user.
        if (userToken.isEmpty()) {
            return
        }

        if (activeSyncPolicy().canSync()) {
            // The launch returns at once, and the sync itself runs later on the IO dispatcher.
            launch { runSync() }
        }
    }


    /**
     * Flags the pushes for removal, deletes each one on the server and drops it
     * locally once the server confirms.
     */
    private suspend fun markPushesRemoved(ids: List<Int>) {
        if (userToken.isEmpty()) return
        // Builds one placeholder per id, with dropLast removing the trailing comma. For example,
        // ids [4, 9] give "UPDATE push SET toBeRemove = 1 WHERE id IN (?,?)".
        val sql = buildString {
            append("UPDATE push SET toBeRemove = 1 WHERE id IN (")
            append("?,".repeat(ids.size).dropLast(1))
            append(")")
        }
        // The flag is written before any network call. A row whose server delete fails therefore
        // stays flagged, and the next runSync collects it again.
        database.pushDao().runWriteBatch(sql, ids)
        ids.forEach { id ->
            val success = networkApi.deletePush(id.toString(), userToken)
            // Only ids that the server confirmed are deleted locally.
            if (success) {
                database.pushDao().deletePushById(id)
            }
        }
    }

    suspend fun registerPushes(list: List<RoomPush>) {
        // The rows are saved before the token check, so they are kept locally even when nothing is
        // sent.
        database.pushDao().updatePushes(list)
        if (userToken.isEmpty()) return
        // Sends every row not flagged for removal, not only the list passed in, so the server
        // receives the whole current set.
        val itemList = database.pushDao().getPushesNotToBeRemoved()
        val pushList = itemList.map {
            val t = TimeZone.getDefault()
            val ts = System.currentTimeMillis()
            // The offset in milliseconds is divided by 3,600,000 with integer division. For
            // UTC+5:30, 19,800,000 ms becomes 5, and the half hour is dropped.
            val off = t.getOffset(ts)
            val kindName = it.repeatUnit
            // valueOf throws for a name that is not in the enum, and that case falls back to
            // doItOnce, as does a null name.
            val repeatKind = try {
                if (kindName != null) RepeatKind.valueOf(kindName) else RepeatKind.doItOnce
            } catch (e: Exception) {
                RepeatKind.doItOnce
            }
            // repeatValues "1,15" becomes [1, 15]. Parts that are not numbers are dropped, and an
            // empty string gives an empty list.
            RemotePushData(
                pushId = it.id.toString(),
                userToken = userToken,
                timezone = off / (1000 * 60 * 60),
                dailyStartTime = it.dailyStartTime,
                dailyEndTime = it.dailyEndTime,
                dailyRepeatMinuteInterval = it.dailyInterval,
                startDate = it.startDate,
                endDate = it.endDate,
                dayRepeatModel = repeatKind.value,
                dayRepeatInterval = it.intervalValue,
                dayRepeatNumberList = if (it.repeatValues.isNotEmpty())
                    it.repeatValues.split(",")
                        .mapNotNull { number -> number.toIntOrNull() }
                else emptyList(),
            )
        }
        val responseResult = networkApi.registerPushes(pushList)
        when (responseResult) {
            ResultOk -> {
                // Marks every row that was sent, including rows already registered, using the same
                // placeholder pattern as the removal update.
                val ids = itemList.map { it.id }
                val sql = buildString {
                    append("UPDATE push SET isRegistered = 1 WHERE id IN (")
                    append("?,".repeat(ids.size).dropLast(1))
                    append(")")
                }
                database.pushDao().runWriteBatch(sql, ids)
            }
            // Starts another sync through refreshPushes, which is subject to the token, the policy
            // and the syncRunning guard.
            ResultFailure.Reauth -> {
                refreshPushes()
            }
            // The rows are left unregistered, so a later sync sends them again.
            ResultFailure.OwnerHeld -> {
            }
        }


    }

    fun cancelAlarm(context: Context, rawType: String, pushId: String) {
        // Returns quietly when the AlarmManager service is not available.
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val intent = Intent(context, LocalPushReceiver::class.java)
        // AlarmManager cancels only a PendingIntent that matches the one the alarm was set with,
        // which includes this request code. For example, type "a" and id "1" give "a1".hashCode()
        // = 3056, times 100 = 305600. Large hashes wrap on Int overflow.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            (rawType + pushId).hashCode() * 100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        am.cancel(pendingIntent)
    }

    fun cancelPush(application: AlarmApplication, pushData: LocalData) {
        // relatedId serves as the push id, so the request code comes from type plus relatedId.
        cancelAlarm(application, pushData.type, pushData.relatedId)
    }

    // ── push server set-up ──────────────────────────────────────────

    @JvmStatic
    fun getInstance(): PushSyncManager = this

    /** The push server's base URL, from remote config App/Server/Push/BaseUrl. */
    fun getServerUrl(): String = RemoteConfigReader.getString("App", "Server", "Push", "BaseUrl")

    /**
     * Reads the same remote config path as getServerUrl, under AppKey. getSecretKey and getSalt
     * read the SecretKey and Salt entries.
     */
    fun getAppKey(): String = RemoteConfigReader.getString("App", "Server", "Push", "AppKey")

    fun getSecretKey(): String = RemoteConfigReader.getString("App", "Server", "Push", "SecretKey")

    fun getSalt(): String = RemoteConfigReader.getString("App", "Server", "Push", "Salt")

    /** A random id of this install, made once and kept in the push settings. */
    fun getDeviceId(): String {
        // orEmpty treats a null stored value the same as a missing one.
        val stored = getSettings().getString("device_id", "").orEmpty()
        if (stored.isNotEmpty()) return stored
        // The first call creates the id and stores it, and later calls return the stored value.
        val id = UUID.randomUUID().toString()
        getSettings().putString("device_id", id)
        return id
    }

    /** Requests to the push server are sent only after the user accepted GDPR consent. */
    fun isGdprAccepted(): Boolean = GdprConsent.state == GdprState.ACCEPTED

    /** The token the push server knows this device by. */
    fun getReminderToken(): String = userToken
}
