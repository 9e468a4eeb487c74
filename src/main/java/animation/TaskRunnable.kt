/*
 * Runs one of many unrelated jobs, chosen by the integer taskId given at construction, so a single
 * Runnable class can be posted to handlers and executors for each job. run() dispatches on taskId:
 * some branches show toasts, others start SDK initialization, flush or persist the event queue,
 * refresh settings and integrity rules, migrate stored reminders and tags into newer stores, or
 * log purchases and subscriptions. Many branches are guarded by CrashShield: they skip their body
 * when CrashShield reports the owning class as crashing, and they pass any Throwable to
 * CrashShield.handle instead of letting it leave run(). The runnable holds only taskId, so all
 * shared state lives in the singletons each branch touches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.room.util.performBlocking
import android.app.ActivityManager
import android.os.Build
import android.os.SystemClock
import android.widget.Toast
import analytics.AnalyticsHelper
import app.context.AppContext
import billing.BillingReflection
import billing.PurchaseLogger
import app.challenge.ChallengeBadgeManager
import com.appsflyer.internal.AFj1uSDK
import config.RemoteConfig
import kotlinx.coroutines.launch
import coroutines.newScope
import crashshield.CrashShield
import events.EventCache
import events.EventFileStore
import events.EventQueue
import events.FlushReason
import executors.BackgroundExecutor
import flush.FlushSettings
import foreground.ForegroundTracker
import fragment.FragmentUtils
import app.habit3.HabitRoutineRepository
import helpers.DurationReportTask
import integrity.IntegrityManager
import integrity.RuleStore
import life.enerjoy.alarm.R
import life.enerjoy.alarm.notifaction.db.RoomNotificationRecord
import life.enerjoy.alarm.schedule.db.RoomTag
import logging.LogFormat
import monitor.ProcessMonitor
import app.mood.MoodAddFragment
import app.mood.MoodEffectSuspendLambda
import platform.ComposeHostView
import platform.DebugSettings
import app.push.Daily
import app.push.DoItOnce
import app.push.Monthly
import push.PushItem
import app.push.PushSetupSuspend
import app.push.PushSyncManager
import push.ReminderTrigger
import app.push.Weekly
import query.RecordQuery
import data.MigrationManager
import refresh.RefreshController
import reminder.NotificationReminders
import app.common.AppResources
import rules.RulesParser
import scheduling.Dispatchers
import sdk.SdkConfig
import settings.AppSettingsManager
import settings.AttributionReader
import settings.SettingsFetcher
import startup.StartupInitializer
import store.EventCollection
import app.sync.HabitSyncManager
import app.tags.ReminderKind
import app.tags.SelectableOption
import tasks.TrackerTask
import app.util3.AppInfo
import app.util3.DateUtils
import org.json.JSONException
import org.json.JSONObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import helpers.getContext
import reminder.database
import app.habit3.refresh
import app.habit3.refreshReminders
import app.util3.toLocalDate

/**
 * The only state is the task kind. Any taskId outside 0 to 28 falls to the else branch, which logs
 * in-app purchases and subscriptions.
 */
class TaskRunnable(val taskId: Int) : Runnable {
    /**
     * Runs the branch for taskId on whatever thread the runnable was posted to. Branches that call
     * Toast.makeText need a thread with a Looper, such as the main thread.
     */
    override fun run() {
        when (taskId) {
            // Kinds 0 and 1 show the same init_error toast and differ only in their id.
            0 -> {
                Toast.makeText(
                    AppContext.getContext(), AppResources.getStringRes(
                        R.string.init_error
                    ), Toast.LENGTH_SHORT
                ).show()
            }

            1 -> {
                Toast.makeText(
                    AppContext.getContext(), AppResources.getStringRes(
                        R.string.init_error
                    ), Toast.LENGTH_SHORT
                ).show()
            }

            // Kinds 2 and 4 show the same sync_failed toast. Kind 4 is also shared as
            // pullFailedAction.
            2 -> {
                Toast.makeText(
                    AppContext.getContext(), AppResources.getStringRes(
                        R.string.sync_failed
                    ), Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                // The started flag is read and then set to true before start() is called, so a
                // later run that sees true skips start(). Because the flag is set first, a start()
                // that throws is not retried by later runs, and the error goes to CrashShield.
                if (!CrashShield.isCrashing(StartupInitializer::class.java)) {
                    try {
                        val started = StartupInitializer.started
                        if (!started.get()) {
                            started.set(true)
                            StartupInitializer.start()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(e, StartupInitializer::class.java)
                    }
                }
            }

            4 -> {
                Toast.makeText(
                    AppContext.getContext(), AppResources.getStringRes(
                        R.string.sync_failed
                    ), Toast.LENGTH_SHORT
                ).show()
            }

            5 -> {
                // Reports success to every registered callback, then clears isFetching in a
                // finally block. The flag is reset even when a callback throws, and the throw
                // still reaches CrashShield.handle.
                val isFetching = SettingsFetcher.isFetching
                if (!CrashShield.isCrashing(SettingsFetcher::class.java)) {
                    try {
                        try {
                            for (callback in SettingsFetcher.callbacks) {
                                callback.onResult(true)
                            }
                        } finally {
                            isFetching.set(false)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(e, SettingsFetcher::class.java)
                    }
                }
            }

            6 -> {
                if (!CrashShield.isCrashing(ProcessMonitor::class.java)) {
                    try {
                        // Gets the ActivityManager through the "activity" system service name and
                        // passes it to ProcessMonitor.check. The cast fails if the service is not
                        // an ActivityManager.
                        val systemService = SdkConfig.getContext().getSystemService("activity")
                        ProcessMonitor.check(systemService as ActivityManager)
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        CrashShield.handle(e, ProcessMonitor::class.java)
                    }
                }
            }

            7 -> {
                HabitSyncManager.checkAndSync()
            }

            8 -> {
                // Called only for its effect, because the returned install time is discarded.
                AppInfo.getFirstInstallTime()
            }

            9 -> {
                // Acts only while ForegroundTracker.startedCount is zero. Each pending action with
                // index 1 clears RemoteConfig.initialized when readyFlag is not true. When
                // readyFlag is true, it posts a TrackerTask of kind 2 and a DurationReportTask.
                // Actions with any other index are ignored.
                if (ForegroundTracker.startedCount == 0) {
                    for (action in ForegroundTracker.pendingStartActions) {
                        when (action.index) {
                            1 -> if (RemoteConfig.readyFlag.value != true) {
                                RemoteConfig.initialized = false
                            } else {
                                // elapsedRealtime is monotonic and counts deep sleep, so
                                // wall-clock changes do not affect the duration. The difference is
                                // meaningful only if startTime came from the same clock: for
                                // example, a startTime of 10000 and a current value of 13500
                                // report 3500 ms.
                                val elapsed =
                                    SystemClock.elapsedRealtime() - AnalyticsHelper.startTime
                                // tracker is null when AnalyticsHelper.sdk is null, and both tasks
                                // receive it as is.
                                val tracker = AnalyticsHelper.sdk?.eventTracker()
                                BackgroundExecutor.execute(TrackerTask(tracker, 2))
                                BackgroundExecutor.execute(DurationReportTask(tracker, elapsed))
                            }
                        }
                    }
                }
            }

            10 -> {
                // One-shot migration guarded by the sdk_migrate_done setting. The flag is written
                // only at the end of this branch. If anything throws before then, the flag stays
                // false and the whole migration runs again on the next run of kind 10.
                if (!NotificationReminders.getSettings().getBoolean(
                        "sdk_migrate_done", false
                    )
                ) {
                    //迁移sdk
                    MigrationManager.state.value = MigrationManager.State.Migrating
                    // Reads every notification record synchronously through Room's performBlocking
                    // with RecordQuery(16). It keeps only registered records (isRegistered == 1)
                    // and turns each one into a PushItem, or into null when the record is
                    // rejected.
                    val allRemindersData =
                        (performBlocking(
                            NotificationReminders.database.notificationDao().database,
                            true,
                            false,
                            RecordQuery(16)
                        ) as List<RoomNotificationRecord>)
                            .filter {
                                it.isRegistered == 1
                            }
                            .map {
                                // reminderTime is in milliseconds and holds a time of day. A value
                                // of 86400 seconds (24 hours) or more is rejected: for example,
                                // 90000000 ms is 90000 s, which is at least 86400, so the record
                                // is logged and dropped.
                                if (it.reminderTime / 1000 >= 24 * 60 * 60) {
                                    val params = mapOf(
                                        "type" to it.type,
                                        "relatedId" to it.relatedId,
                                        "reminderTime" to it.reminderTime,
                                        "from" to "migrate"
                                    )
                                    val message = LogFormat.eventMessage(
                                        "Reminder_Error",
                                        "event: ",
                                        "Reminder_Error",
                                        "message",
                                        params
                                    )
                                    // Logs the rejected record to Crashlytics with its type,
                                    // relatedId and reminderTime, tagged with from=migrate.
                                    FirebaseCrashlytics.getInstance().logger.log(message)
                                    // For habit records, a rejected time also removes the habit's
                                    // reminder. A relatedId that is not a number skips that
                                    // removal.
                                    if (it.type == "habit") {
                                        val habitId = it.relatedId.toLongOrNull()
                                        if (habitId != null) {
                                            HabitRoutineRepository.deleteReminder(habitId, true)
                                        }
                                    }
                                    // null marks the record as rejected. The entry stays in the
                                    // list, because map is used rather than mapNotNull.
                                    null
                                } else {
                                    // Maps the stored repeat unit to a trigger option. An endDate
                                    // of 0 means no end and becomes LocalDate.MAX. intervalValue
                                    // is shifted down by one, so a stored 1 becomes 0. Any other
                                    // unit becomes a DoItOnce dated by endDate. Start and end
                                    // dates are narrowed from Long to Int before conversion.
                                    val option = when (it.repeatUnit) {
                                        "monthly" -> {
                                            // repeatValues holds comma-separated day numbers.
                                            // Entries that are not integers are skipped, so
                                            // "1,15,x" yields [1, 15].
                                            val numbers = it.repeatValues.split(",")
                                                .mapNotNull { it.toIntOrNull() }
                                            Monthly(
                                                numbers,
                                                DateUtils.toLocalDate(it.startDate.toInt()),
                                                if (it.endDate == 0L) LocalDate.MAX
                                                else DateUtils.toLocalDate(it.endDate.toInt()),
                                                it.intervalValue - 1
                                            )
                                        }

                                        "weekly" -> {
                                            // bit 0 is Sunday, bits 1..6 are Monday..Saturday
                                            val week = it.repeatValues.toIntOrNull()?.let { weekNumber ->
                                                (0..6).mapNotNull { dayIndex ->
                                                    if (weekNumber shr dayIndex and 1 == 1) {
                                                        // DayOfWeek.of numbers Monday as 1 through Sunday as
                                                        // 7, so bits 1 to 6 map directly and bit 0 needs the
                                                        // SUNDAY case. For example, repeatValues "5" (binary
                                                        // 101) sets bits 0 and 2, which gives SUNDAY and
                                                        // TUESDAY.
                                                        if (dayIndex == 0) DayOfWeek.SUNDAY else DayOfWeek.of(
                                                            dayIndex
                                                        )
                                                    } else {
                                                        null
                                                    }
                                                }
                                            } ?: emptyList()
                                            // A repeatValues that is not an integer gives an empty
                                            // day list instead of failing the migration.
                                            Weekly(
                                                week,
                                                DateUtils.toLocalDate(it.startDate.toInt()),
                                                if (it.endDate == 0L) LocalDate.MAX
                                                else DateUtils.toLocalDate(it.endDate.toInt()),
                                                it.intervalValue - 1
                                            )
                                        }

                                        "daily" -> Daily(
                                            DateUtils.toLocalDate(it.startDate.toInt()),
                                            if (it.endDate == 0L) LocalDate.MAX
                                            else DateUtils.toLocalDate(it.endDate.toInt()),
                                            it.intervalValue - 1
                                        )

                                        else -> DoItOnce(DateUtils.toLocalDate(it.endDate.toInt()))
                                    }
                                    // Keeps only the seconds within a day. For example,
                                    // reminderTime 30600000 ms is 30600 s, which gives 08:30.
                                    // Values of a day or more were already rejected above, so the
                                    // modulo does not change any value that reaches here.
                                    val time =
                                        LocalTime.ofSecondOfDay((it.reminderTime / 1000) % (24 * 60 * 60))
                                    // Each accepted record becomes a PushItem that keeps its type
                                    // and relatedId, so the new reminder stays linked to the same
                                    // owner.
                                    PushItem(
                                        ReminderTrigger(
                                            option,
                                            time
                                        ),
                                        it.type,
                                        it.relatedId
                                    )
                                }
                            }

                    // The converted list is handed to PushSyncManager, including the null entries
                    // for rejected records. launch starts the setup as a coroutine and returns
                    // without waiting, so the old tables are cleared next whether or not that
                    // setup has finished.
                    val pushData = allRemindersData.toMutableList()
                    PushSyncManager.launch(block = PushSetupSuspend(pushData, null))
                    // Clearing every table of the old notification database makes the migration
                    // one-way. From here the data survives only in pushData.
                    NotificationReminders.database.clearAllTables()
                    MigrationManager.state.value = MigrationManager.State.Idle
                    val migrateMessage = LogFormat.eventMessage(
                        "Notification_Migrate",
                        "event: ",
                        "Notification_Migrate",
                        "message",
                        null
                    )
                    FirebaseCrashlytics.getInstance().logger.log(migrateMessage)
                    // The done flag is written last, after the tables are cleared, the state is
                    // back to Idle and the completion event is logged.
                    NotificationReminders.getSettings().putBoolean("sdk_migrate_done", true)
                }
            }

            11 -> {
                // Walks every registered ComposeHostView while holding the lock on the shared
                // instance list. The list stays stable during the loop as long as any other code
                // changing it synchronizes on the same object.
                val views = ComposeHostView.instances
                synchronized(views) {
                    // Below API 30, each view's showLayoutBounds is synced to the debug setting,
                    // and its tree is invalidated only when the value changed. From API 30 on,
                    // every view's tree is invalidated without a check.
                    if (Build.VERSION.SDK_INT < 30) {
                        val store = views.content
                        val size = views.size
                        for (index in 0 until size) {
                            val viewDataBinding = store[index] as ComposeHostView
                            // The old value is read first so that the redraw can be skipped when
                            // the setting is unchanged.
                            val showLayoutBounds =
                                viewDataBinding.showLayoutBounds
                            viewDataBinding.showLayoutBounds = DebugSettings.isLayoutBoundsEnabled()
                            if (showLayoutBounds != viewDataBinding.showLayoutBounds) {
                                ComposeHostView.invalidateTree(viewDataBinding.root)
                            }
                        }
                    } else {
                        val store = views.content
                        val size = views.size
                        for (index in 0 until size) {
                            val viewDataBinding = store[index] as ComposeHostView
                            ComposeHostView.invalidateTree(viewDataBinding.root)
                        }
                    }
                }
            }

            12 -> {
                // Unlike the other toasts, this one passes the string resource id directly, and
                // Toast.makeText resolves it.
                Toast.makeText(
                    AppContext.get(),
                    R.string.get_contact_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }

            13 -> {
                // Refreshes only while RefreshController.pending is set, so a run with nothing
                // pending does nothing.
                if (RefreshController.pending) {
                    RefreshController.refresh()
                }
            }


            14 -> {}
            // Shows a new MoodAddFragment as a dialog each time this kind runs.
            15 -> FragmentUtils.showDialog(MoodAddFragment())
            16 -> {
                AFj1uSDK.d()
            }

            17 -> {}
            18 -> {
                ChallengeBadgeManager.notifyChanged()
            }
            19 -> {
                EventCache.persistToDisk()
            }
            20 -> {
                if (!CrashShield.isCrashing(EventQueue::class.java)) {
                    try {
                        // Clears EventQueue.scheduledFuture, then flushes with reason TIMER unless
                        // FlushSettings reports flush behavior 2. In that case the queued events
                        // are left in place.
                        EventQueue.scheduledFuture = null
                        if (FlushSettings.getFlushBehavior() != 2) {
                            EventQueue.flush(FlushReason.TIMER)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(e, EventQueue::class.java)
                    }
                }
            }
            21 -> {
                if (!CrashShield.isCrashing(EventQueue::class.java)) {
                    try {
                        // Saves the current event collection to the file store, then replaces it
                        // with a new EventCollection(2), so events added afterwards go to the new
                        // instance. If save throws, the replacement is skipped and the old
                        // collection stays.
                        EventFileStore.save(EventQueue.eventCollection)
                        EventQueue.eventCollection = EventCollection(2)
                    } catch (e: Throwable) {
                        CrashShield.handle(e, EventQueue::class.java)
                    }
                }
            }
            22 -> {
                // Collects the distinct app ids among the queued event keys and queries settings
                // once per app id. The HashSet removes duplicates: for example, keys for apps A, A
                // and B give two queries.
                val ids: MutableSet<String> = HashSet()
                val keys = if (!CrashShield.isCrashing(EventQueue::class.java)) {
                    try {
                        EventQueue.eventCollection.keySet()
                    } catch (e: Throwable) {
                        CrashShield.handle(e, EventQueue::class.java)
                        null
                    }
                } else {
                    null
                }
                // When CrashShield blocks EventQueue or reading the keys throws, keys is null and
                // run() returns without making any query.
                for (pair in keys ?: return) {
                    ids.add(pair.appId)
                }
                for (appId in ids) {
                    AppSettingsManager.querySettings(appId, true)
                }
            }
            23 -> {
                if (!CrashShield.isCrashing(IntegrityManager::class.java)) {
                    try {
                        val context = SdkConfig.getContext()
                        // Rules are loaded only when there is no attribution data or the
                        // attribution is not limited. Otherwise the branch ends without enabling
                        // IntegrityManager.
                        val attribution = AttributionReader.read(context)
                        if (attribution == null || !attribution.limited) {
                            if (!CrashShield.isCrashing(IntegrityManager)) {
                                try {
                                    val settings =
                                        AppSettingsManager.querySettings(SdkConfig.getAppId(), false)
                                    if (settings != null) {
                                        // The rule store is cleared only when a rules string
                                        // exists, and it is then refilled by parsing that string.
                                        // A JSONException from malformed rules is swallowed after
                                        // the clear, which leaves the store without its old rules.
                                        val rules = settings.rules
                                        if (rules != null) {
                                            try {
                                                RuleStore.getRules().clear()
                                                RulesParser.parse(JSONObject(rules))
                                            } catch (e: JSONException) {
                                                // malformed rules are ignored
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handle(e, IntegrityManager)
                                }
                            }
                            // enabled is set whenever attribution is not limited, even when the
                            // settings are missing, the rules are absent or parsing failed.
                            IntegrityManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(e, IntegrityManager::class.java)
                    }
                }
            }
            24 -> {
                // Inserts the six built-in tags as default tags. It then inserts one custom tag
                // for each non-empty entry in each habit's comma-separated tag field. Repeated
                // entries across habits are all passed to insertTag, so whether duplicates are
                // stored depends on the DAO.
                arrayOf("TaskTagMorningRoutine", "TaskTagWorkout", "TaskTagCleanRoom", "TaskTagHealthyLifestyle", "TaskTagRelationship", "TaskTagSleepBetter").forEach { tagId ->
                    HabitRoutineRepository.database.getTaskDao().insertTag(RoomTag(0, "default", tagId))
                }
                HabitRoutineRepository.database.taskRepository.findAllHabits().forEach { habit ->
                    habit.tag.split(",")
                        .filter { it.isNotEmpty() }
                        .forEach { tagId ->
                            HabitRoutineRepository.database.getTaskDao().insertTag(RoomTag(0, "custom", tagId))
                        }
                }
                // Both migration flags are set only after all inserts finish. If an insert throws,
                // the flags stay unset.
                HabitRoutineRepository.hasMigrateDefaultTag = true
                HabitRoutineRepository.hasMigrateSpTag = true
            }
            25 -> {
                // Builds tag options from two sources: the comma-separated customTagRawValue,
                // mapped to titles, and the list from getCustomTags(). Empty entries are skipped,
                // and every option gets kind CUSTOM.
                val options = mutableListOf<SelectableOption>()
                options.addAll(
                    HabitRoutineRepository.customTagRawValue
                        .split(",")
                        .filter { it.isNotEmpty() }
                        .map { HabitRoutineRepository.getTagTitle(it) }
                        .filter { options.find { item -> item.name == it } == null }
                        .map { SelectableOption(it, ReminderKind.CUSTOM) })

                options.addAll(HabitRoutineRepository.getCustomTags()
                    .map { SelectableOption(it, ReminderKind.CUSTOM) }
                    .filter { options.find { item -> item.name == it.name } == null })
                // The row written depends on the kind's ordinal: 0 inserts a default tag, 1
                // inserts nothing, and 2 inserts a custom tag.
                options.forEach { option ->
                    when (option.type.ordinal) {
                        0 -> {
                            HabitRoutineRepository.database.getTaskDao().insertTag(
                                RoomTag(0, "default", option.name)
                            )
                        }
                        1 -> {}
                        2 -> {
                            HabitRoutineRepository.database.getTaskDao().insertTag(
                                RoomTag(0, "custom", option.name)
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Only hasMigrateSpTag is set here, whereas kind 24 sets both migration flags.
                HabitRoutineRepository.hasMigrateSpTag = true
            }

            26 -> {
                HabitRoutineRepository.refresh()
            }

            27 -> {
                // Starts MoodEffectSuspendLambda on the io dispatcher in a new scope and refreshes
                // reminders right away, without waiting for that coroutine.
                newScope().launch(Dispatchers.io, block = MoodEffectSuspendLambda(2, 6, null))
                HabitRoutineRepository.refreshReminders()
            }
            28 -> {
                val context = SdkConfig.getContext()
                // Logs in-app purchases. If the current purchase list is empty, it falls back to
                // the purchase history, which is read through reflection only when a billing
                // service exists and its class exposes getPurchaseHistory.
                val purchases = BillingReflection.getPurchases(context, PurchaseLogger.billingService)
                var history: ArrayList<String>? = purchases
                if (purchases.isEmpty()) {
                    val billingService = PurchaseLogger.billingService
                    // history is reset to null first. If CrashShield blocks BillingReflection or
                    // the lookup throws, null is what gets logged.
                    history = null
                    if (!CrashShield.isCrashing(BillingReflection::class.java)) {
                        try {
                            val emptyHistory = ArrayList<String>()
                            // A null billing service, or a class or method that cannot be found,
                            // gives an empty list, which is logged as an empty history.
                            history = if (billingService != null) {
                                val serviceClass = BillingReflection.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (serviceClass != null &&
                                    BillingReflection.findMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    BillingReflection.filterPurchases(
                                        BillingReflection.getPurchaseHistory(context, billingService)
                                    )
                                } else {
                                    emptyHistory
                                }
                            } else {
                                emptyHistory
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(e, BillingReflection::class.java)
                        }
                    }
                }
                // Passes false here, whereas the default branch passes true together with the
                // "subs" query results.
                PurchaseLogger.logPurchases(context, history, false)
            }
            else -> {
                // Logs current in-app purchases, then queries "subs" purchases and logs them with
                // the flag set to true. If CrashShield blocks BillingReflection or the query
                // throws, subscriptions stays null and null is logged.
                val context = SdkConfig.getContext()
                PurchaseLogger.logPurchases(
                    context,
                    BillingReflection.getPurchases(context, PurchaseLogger.billingService),
                    false
                )
                val billingService = PurchaseLogger.billingService
                var subscriptions: ArrayList<String>? = null
                if (!CrashShield.isCrashing(BillingReflection::class.java)) {
                    try {
                        subscriptions = BillingReflection.filterPurchases(
                            BillingReflection.queryPurchases(context, billingService, "subs")
                        )
                    } catch (e: Throwable) {
                        CrashShield.handle(e, BillingReflection::class.java)
                    }
                }
                PurchaseLogger.logPurchases(context, subscriptions, true)
            }
        }
    }

    private fun doNothing() {}

    companion object {
        /** Kind 4: the "sync failed" toast, posted when a process pull finds no network. */
        @JvmField
        val pullFailedAction = TaskRunnable(4)
    }
}
