package anim.core

import androidx.room.util.performBlocking
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import life.enerjoy.push.db.RoomPush
import life.enerjoy.push.notification.LocalPushReceiver
import app.push.LocalData as LocalPush
import app.push.PushSyncManager as PushScheduler
import data.room.RoomDaoHolder as PushDao
import data.room.RoomQueryExecutor as PushQuery
import app.time.TimeUtils

/**
 * The body of the merged suspend lambda class that the build runs: index 8, the scheduling of a
 * local push (PushSyncManager.schedulePush). The other bodies wait in src/pending/java under the
 * same path.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask : pb.SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point; 0 means the body has not started yet. Each body sets it just before a call
     * that may return COROUTINE_SUSPENDED, so the next invokeSuspend enters the matching branch. A
     * label with no branch throws.
     */
    @JvmField
    var label = 0

    /**
     * Fixed at construction and copied by create().
     */
    @JvmField
    val coroutineIndex: Int

    @JvmField
    val third: Any?

    @JvmField
    var fourth: Any? = null

    @JvmField
    val fifth: Any?

    @JvmField
    var second: Any? = null

    /**
     * Mutable because several bodies park a lock, a dao, a deferred or an unregister handle here
     * across a suspension, and some clear it afterwards.
     */
    @JvmField
    var first: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return SuspendTask(second as LocalPush, third as Context?, fourth as Function0<*>, fifth as () -> Any?, completion)
    }

    /**
     * A new instance is made on every call with label at 0, so one SuspendTask can be started
     * several times without runs sharing state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val context = third as Context?
        val localPush = second as LocalPush
        val type = localPush.type
        val relatedId = localPush.relatedId
        val rule = localPush.rule
        var stage = 0
        lateinit var dao: PushDao
        var saved: Any? = null
        when (label) {
            0 -> {
                m6.Results.throwOnFailure(result)
                try {
                    val existingDao = PushScheduler.database().pushDao()
                    // A stored push with the same relatedId and type has its alarm
                    // cancelled before the new one is saved. With a null context that
                    // cancel is skipped, but saving still goes ahead.
                    val existing = performBlocking(
                        existingDao.database, true, false, PushQuery(1, relatedId, type)
                    ) as RoomPush?
                    if (existing != null && context != null) {
                        PushScheduler.cancelAlarm(context, existing.type, existing.relatedId)
                    }
                    dao = PushScheduler.database().pushDao()
                    first = dao
                    label = 1
                    saved = PushScheduler.savePush(localPush, this)
                    if (saved === suspended) {
                        return suspended
                    }
                    stage = 1
                } catch (error: Exception) {
                    // Any exception jumps to stage 3. That skips scheduling and
                    // onScheduled alike, and the task still ends normally.
                    stage = 3
                }
            }
            1 -> {
                dao = first as PushDao
                try {
                    m6.Results.throwOnFailure(result)
                    saved = result
                    stage = 1
                } catch (error: Exception) {
                    stage = 3
                }
            }
            2 -> try {
                m6.Results.throwOnFailure(result)
                stage = 2
            } catch (error: Exception) {
                stage = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (stage == 1) {
            try {
                val stored = saved as RoomPush?
                first = null
                label = 2
                if (sqlite.performSuspending(this, dao.database, false, true, { connection -> dao.statementCache.insert(connection, stored) }) === suspended) {
                    return suspended
                }
                stage = 2
            } catch (error: Exception) {
                stage = 3
            }
        }
        if (stage == 2) {
            try {
                val appContext = context!!
                val systemService = appContext.getSystemService("alarm")
                val manager = systemService as AlarmManager
                val intent = Intent(appContext, LocalPushReceiver::class.java)
                intent.putExtra("type", type)
                intent.putExtra("relatedId", relatedId)
                val time = rule.time
                // The request code is (type + relatedId).hashCode() * 100, so the same
                // pair always yields the same code; the Int product wraps on overflow.
                val broadcast = PendingIntent.getBroadcast(appContext, (type + relatedId).hashCode() * 100, intent, 201326592)
                if (!rule.ifRepeat) {
                    val millis = TimeUtils.todayEpochMillis(time)
                    // Each dayOffset day adds 86400 * 1000 = 86,400,000 ms, so dayOffset 2
                    // adds 172,800,000 to the value from TimeUtils.todayEpochMillis.
                    manager.set(0, rule.dayOffset * 86400 * 1000L + millis, broadcast)
                } else {
                    val millis = TimeUtils.todayEpochMillis(time)
                    // Repeats every 86,400,000 ms, one day, from the same first trigger.
                    manager.setRepeating(0, rule.dayOffset * 86400 * 1000L + millis, 86400000L, broadcast)
                }
                (fourth as Function0<Any?>).invoke()
            } catch (error: Exception) {
                // Scheduling errors are ignored.
            }
        }
        return Unit
    }

    /**
     * Index 8. first stays null until the body stores the dao there.
     */
    constructor(localPush: LocalPush, context: Context?, onScheduled: Function0<*>, action: () -> Any?, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        coroutineIndex = 8
        second = localPush
        third = context
        fourth = onScheduled
        fifth = action
    }
}
