// More of class app.brinotor.MultiCaseFunction0 (src/main/java/app/brinotor/MultiCaseFunction0.kt): the kinds whose
// hosts and names are not in the build yet (the built file holds kind 20, the notification settings page's back).
// Move each branch back into the class's when (kind) with its callers.
package app.brinotor

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import androidx.lifecycle.X_2
import app.cache.CachedValue
import app.calendar.PendingRequestHolder
import app.calendar.PendingResult
import app.codec.StyledText
import app.coroutines.CoroutineBuilders
import app.dao.AnonymityActionDao
import app.util3.DateUtils
import app.descriptors.Descriptors
import app.dialog.BaseDialogFragment
import app.dispatch3.CardSize
import app.dispatch.ConfigResult
import app.dispatch.OffsetValue
import app.effects.FetchState
import app.effects.HabitPeriod
import app.jobs.JobSchedulerHelper
import app.jobs.JobSchedulerProvider
import app.lambdas.CaseFunction
import app.network2.CallAdapterFactory
import app.network.RetrofitHolder
import app.nodes.NodeUpdates
import app.notificationdata.HabitPeriodInfo
import app.notificationdata.NotificationDao
import app.push.PushSyncManager
import data.room.RoomDaoHolder
import app.redeem.RedeemDialog
import reminder.NotificationStreakFragment
import config.RemoteConfig
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import app.results.ResultMapper
import app.results.SuspendBlock
import app.schema.CollectionKind
import app.schema.Descriptor
import app.schema.SchemaDescriptor
import app.serializers.DescriptorUtils
import app.serializers.SerializerHolder
import app.state.StateHolder
import app.billing5.SubscriptionState
import net.ellazo.SyncApi
import app.time.Clock
import app.time.ClockReading
import app.wheel.NextHabitCoroutine
import app.wheel.WheelFragment
import app.wheel.WheelSubscribeFragment
import app.work.SupportRequest
import app.work.SupportScheduler
import app.work.WorkManagerCore
import app.workutils.WorkContinuationCheck
import app.workutils.WorkContinuationHelper
import java.util.UUID
import life.enerjoy.alarm.main.profile.language.ChooseLanguageFragment
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog
import life.enerjoy.alarm.notifaction.NotificationPermissionDialog
import life.enerjoy.alarm.notifaction.db.NotificationDataBase_Impl
import life.enerjoy.alarm.notifaction.db.RoomNotificationRecord
import life.enerjoy.alarm.schedule.sync.db.ActionDataBase_Impl
import life.enerjoy.brinotor.core.BrinoTorDatabase_Impl
import life.enerjoy.push.db.PushDataBase_Impl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs one of many unrelated zero-argument actions on target, with kind choosing which. Each
 * branch casts target to the type it needs, so pairing a kind with the wrong target throws
 * ClassCastException. A branch returns either a value built from target or Unit when it only acts
 * on target.
 */
class MultiCaseFunction0(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 6, 14 and 26 each wrap a generated database implementation in a new DAO
                // on every call. Kind 0's TrackerDao creates its own insert and delete adapters
                // when it is constructed.
                val database = target as BrinoTorDatabase_Impl
                return TrackerDao(database)
            }
            1 -> {
                com.bumptech.glide.d_2.B((target as ChooseLanguageFragment)).d()
                return Unit
            }
            2 -> {
                return ResultMapper.map((target as SuspendBlock).result()) as ConfigResult
            }
            3 -> {
                val offset = target as OffsetValue
                return offset.value
            }
            4 -> {
                val dialog = target as RedeemDialog
                dialog.dismissInternal(false, false)
                return Unit
            }
            5 -> {
                com.bumptech.glide.d_2.B((target as ChooseStatTaskFragment)).d()
                return Unit
            }
            6 -> {
                val database = target as ActionDataBase_Impl
                return AnonymityActionDao(database)
            }
            7 -> {
                val continuation = target as SupportRequest
                val workManager = continuation.workManager
                // A continuation has a cycle when one of its own ids is also one of its prerequisites.
                val visited = HashSet<String>()
                // visited starts as a copy of the continuation's ids, and the loop stops at the
                // first id that is also a prerequisite. Example: ids {a, b} with prerequisites {c}
                // exhaust the iterator and clear hasCycles; prerequisites {b, c} break on b with
                // hasCycles still true, so the code throws.
                visited.addAll(continuation.ids)
                val prerequisites = SupportRequest.prerequisitesFor(continuation)
                val iterator = visited.iterator()
                // hasCycles starts true and is cleared only when the iterator runs out without
                // finding a match.
                var hasCycles = true
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuation.ids)
                        hasCycles = false
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workDatabase = workManager.workDatabase
                val configuration = workManager.configuration
                // checkLimits and addToDatabase run inside one transaction. If either throws,
                // endTransaction runs without setTransactionSuccessful, so the writes are rolled
                // back and the exception propagates before any scheduling.
                workDatabase.beginTransaction()
                val needsScheduling = try {
                    WorkContinuationHelper.checkLimits(workDatabase, configuration, continuation)
                    val added = WorkContinuationCheck.addToDatabase(continuation)
                    workDatabase.setTransactionSuccessful()
                    added
                } finally {
                    workDatabase.endTransaction()
                }
                // Scheduling happens only after the transaction has ended, and only when
                // addToDatabase reported that something was added.
                if (needsScheduling) {
                    SupportScheduler.schedule(configuration, workManager.workDatabase, workManager.schedulers)
                }
                return Unit
            }
            8 -> {
                val workManager = target as WorkManagerCore
                val workDatabase = workManager.workDatabase
                val sdkInt = Build.VERSION.SDK_INT
                val context = workManager.context
                // On API 34 and above, the jobs from JobSchedulerProvider are first cancelled all
                // at once. Then, on every API level, the pending jobs found through the platform
                // JobScheduler are cancelled one by one by id.
                if (sdkInt >= 34) {
                    JobSchedulerProvider.get(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // A null or empty pending-job list skips the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    for (job in jobs) {
                        JobSchedulerHelper.cancelJobById(jobScheduler, (job as JobInfo).id)
                    }
                }
                // Reset the scheduled state of all work specs, then schedule them again.
                val workSpecStore = workDatabase.E()
                val roomDatabase = workSpecStore.db
                // The reset runs on the work database's Room instance and throws if called from
                // inside a suspending transaction.
                roomDatabase.assertNotSuspendingTransaction()
                val resetStatement = workSpecStore.resetScheduledStateStatement
                // The shared statement is acquired once and released in the outer finally, so it
                // goes back to its holder even when the update or the commit throws. The inner
                // finally ends the transaction in every case, which rolls it back on failure.
                val statement = resetStatement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Work is scheduled again only after the reset has committed, using the same
                // database and the WorkManager's scheduler list.
                SupportScheduler.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                return Unit
            }
            9 -> {
                // target is not used, and each call returns a new random UUID string.
                val uuid = UUID.randomUUID()
                return uuid.toString()
            }
            10 -> {
                val node = (target as androidx.compose.foundation.lazy.layout.b).j
                // Nothing is invalidated when target holds no node.
                if (node != null) {
                    NodeUpdates.invalidate(node)
                }
                return Unit
            }
            11 -> {
                val state = target as StateHolder
                state.handled = true
                return Unit
            }
            12 -> {
                // Kinds 12 and 21 return target itself after the cast, so their only effect is the
                // type check.
                return target as CachedValue
            }
            13 -> {
                val holder = target as PendingRequestHolder
                val request = holder.currentRequest()
                if (request != null) {
                    val continuation = request.continuation
                    // With no current request, nothing is resumed. A continuation that is no
                    // longer active, because it has already completed or been cancelled, is left
                    // alone.
                    if (continuation.isActive()) {
                        continuation.resumeWith(Result.success(PendingResult.ActionPerformed))
                    }
                }
                return Unit
            }
            14 -> {
                val database = target as PushDataBase_Impl
                return RoomDaoHolder(database)
            }
            15 -> {
                val descriptor = target as Descriptor
                return DescriptorUtils.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
            }
            16 -> {
                val fragment = target as WheelFragment
                val canShow: Boolean
                // Premium users can always go on; everyone else needs at least one free chance
                // left.
                if (SubscriptionState.isPremium()) {
                    canShow = true
                } else {
                    // The free-chance count comes from remote config with 3.0 as the default and
                    // is truncated by toInt. With that default and 2 used chances, 3 - 2 = 1 > 0,
                    // so the coroutine starts; with 3 used, 0 is not greater than 0, so the
                    // subscribe dialog is shown.
                    val freeChances = RemoteConfig.getDouble("issue-9koy5sz44", "free_chances", 3.0).toInt()
                    // usedChances.value is cast to Number, so a null or non-numeric value throws.
                    val usedChances = (fragment.viewModel().usedChances.value as Number).toInt()
                    canShow = freeChances - usedChances > 0
                }
                if (canShow) {
                    val viewModel = fragment.viewModel()
                    CoroutineBuilders.launch(X_2.l(viewModel), null, null, NextHabitCoroutine(viewModel, null), 3)
                } else {
                    BaseDialogFragment.show(WheelSubscribeFragment(), null, 7)
                }
                return Unit
            }
            17 -> {
                val retrofitHolder = target as RetrofitHolder
                val builder = Retrofit.Builder()
                // Each call builds a new Retrofit instance and SyncApi proxy. The base URL is read
                // from the push sync config, and Retrofit rejects a base URL whose path does not
                // end in a slash. The OkHttpClient is taken from the holder's value and cast.
                val url = PushSyncManager.config().serverUrl()
                return builder.baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactory())
                    .client(retrofitHolder.okHttpClient.value as OkHttpClient)
                    .build().create(SyncApi::class.java)
            }
            18 -> {
                val dialog = target as NotificationPermissionDialog
                dialog.dismiss()
                return Unit
            }
            19 -> {
                val fragment = target as NotificationStreakFragment
                fragment.dismiss()
                return Unit
            }
            21 -> {
                return target as StyledText
            }
            22 -> {
                val cardSize = target as CardSize
                return HabitPeriod(cardSize, 0.0f)
            }
            23 -> {
                val state = target as FetchState
                return state.fetch()
            }
            24 -> {
                val clock = target as Clock
                val reading = clock.current()
                return ClockReading(reading)
            }
            25 -> {
                val serializer = target as SerializerHolder
                // The descriptor is built with the serial name kotlin.Unit, the object kind and no
                // element descriptors.
                return Descriptors.build("kotlin.Unit", CollectionKind.OBJECT, emptyArray<SchemaDescriptor>(), CaseFunction(serializer, 13))
            }
            26 -> {
                val database = target as NotificationDataBase_Impl
                return NotificationDao(database)
            }
            27 -> {
                val record = target as RoomNotificationRecord
                // startDay and endDay are narrowed to Int before they are turned into dates.
                val startDate = DateUtils.toLocalDate(record.startDay.toInt())
                val endDate = DateUtils.toLocalDate(record.endDay.toInt())
                val repeatTypeName = record.repeatType
                var repeatType = RepeatType.doItOnce
                // A null name takes the doItOnce fallback without calling valueOf. A name that
                // matches no RepeatType constant makes valueOf throw IllegalArgumentException,
                // which the catch absorbs.
                try {
                    repeatType = if (repeatTypeName != null) {
                        RepeatType.valueOf(repeatTypeName)
                    } else {
                        RepeatType.doItOnce
                    }
                } catch (e: Exception) {
                    // Unknown names keep doItOnce.
                }
                // RepeatConfig takes the type's code rather than the enum value, together with the
                // record's interval and repeat days.
                val repeatConfig = RepeatConfig(repeatType.code, record.repeatInterval, RepeatConfig.RepeatRule(record.repeatDays))
                // HabitPeriodInfo takes endDate before startDate.
                return HabitPeriodInfo(endDate, startDate, repeatConfig)
            }
            28 -> {
                val dialog = target as UserNameEditDialog
                dialog.dismiss()
                return Unit
            }
            else -> {
                val holder = target as androidx.lifecycle.g_2
                holder.n = null
                return Unit
            }
        }
    }
}
