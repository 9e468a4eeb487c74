/*
 * Keeps a local queue of pending habit, record, mood, reflection and process actions in step with
 * the server. Edits are queued as Room action rows. The collect methods page through that queue,
 * keeping only the newest action per item along with the ids of its whole history, and the build
 * methods turn those actions into push bodies. Two atomic flags act as locks: isPulling guards a
 * pull started by startSync, and isPushing guards an upload started by checkAndSync or
 * startSyncIfNeeded. Per-type sync tokens and one-time migration flags persist in preferences, and
 * performSync zeroes the tokens and wipes local stores. Progress, state and login outcome are
 * posted to LiveData.
 */
package app.sync

import account.AccountState
import app.core3.RemoteConfigProvider.Companion.logEvent
import android.os.Handler
import android.os.Looper
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.habit2.TaskModels
import api.HabitPushRequest
import app.habit2.HabitPullRequestBody as PullRequest
import app.habit2.RecordEditRequestBody as RecordInfo
import questdata.QuestStore
import assets.addCurrencyRecord
import assets.clearCurrencyRecords
import cache.clearCache
import app.challenge.ChallengeBadgeManager
import com.google.gson.Gson
import androidx.room.Room
import app.billing.ServiceFactory
import app.context.AppContext
import com.google.gson.reflect.TypeToken
import debug.DebugFlags
import app.progress2.DrinkDataManager
import handlers.SyncHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import jobs.ActionJob
import jobs.CallbackJob
import json.createGson
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.sync.db.ActionDataBase
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import listeners.SyncListener
import app.util3.Logger2 as SyncLogger
import process.api.ProcessPushRequestBody as ProcessPushRequest
import process.api.ProcessRecordRequestBody as ProcessRecordInfo
import process.api.ProcessRequestBody as ProcessRuleInfo
import mood3.MoodData as MoodInfo
import mood3.MoodPushRequest as MoodSyncRequest
import network.SyncApi
import app.prefs.booleanPreference as booleanPref
import app.prefs.intPreference as intPref
import app.prefs.longPreference as longPref
import app.prefs.PreferenceStore.Companion.getCachedInstance as settingsOf
import app.reflection.ReflectionSyncData as ReflectionInfo
import app.reflection.ReflectionPushRequestData as ReflectionSyncRequest
import app.auth.LoginResult
import assets.RedemptionStore as RewardRepository
import app.habit3.ActionDao
import app.habit3.HabitRoutineRepository
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.gallery.StreakSuspendTask as SyncTask
import pomodoro.ui.TimerStore
import app.session.AccountManager

object HabitSyncManager :
    SettingsProvider {

    const val TAG = "HabitSyncManager"

    /**
     * Built on first access under a lock, so every caller shares one instance; the factory result
     * is cast to ActionDataBase, and any other type fails there with ClassCastException.
     */
    private val _database by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceFactory(9).invoke() as ActionDataBase
    }

    /**
     * Shared by every request builder to parse the JSON kept in the data column of queued actions.
     */
    internal val gson: Gson = createGson()

    /**
     * Each persisted token below defaults to 0, and performSync sets them back to 0; pullData
     * sends lastDrinkSyncToken, which onProcessTokenPulled overwrites.
     */
    private var lastSyncToken by longPref(this, "last_sync_token", 0)

    internal var hasGenerateExistAction by booleanPref(this, "generate_exist_action", false)
    private var lastReflectionSyncToken by longPref(this, "last_reflection_sync", 0)
    private var lastMoodSyncToken by longPref(this, "last_mood_sync", 0)
    private var lastDrinkSyncToken by longPref(this, "last_drink_sync_token", 0)
    /**
     * Its default is read from lastSyncToken when the object is initialised, so a stored
     * lastSyncToken becomes the starting record token when no record token has been saved yet.
     */
    private var lastRecordSyncToken by longPref(
        this, "last_record_sync_token", lastSyncToken
    )
    private var lastTagSyncToken by longPref(
        this, "last_tag_sync_token", 0
    )

    private var lastQuestSyncToken by longPref(
        this, "last_quest_pull_token", 0
    )

    private var lastExchangeSyncToken by longPref(
        this, "last_exchange_sync_token_v2", 0
    )

    private var lastCurrencySyncToken by longPref(
        this, "last_currency_sync_token", 0
    )

    private var lastTimerSyncToken by longPref(this, "last_timer_sync_token", 0)
    private var lastTimerTagSyncToken by longPref(this, "last_timer_tag_sync_token", 0)

    private var needFixMood by booleanPref(
        this, "need_fix_mood", false
    )

    private var needFixReflection by booleanPref(
        this, "need_fix_reflection", false
    )

    internal var anonymityErrorCount by intPref(
        this, "anonymity_error_count", 0
    )

    private var lastChallengeSyncToken by longPref(
        this, "last_challenge_sync_token", 0
    )

    private var lastChallengeBadgeSyncToken by longPref(
        this, "last_challenge_badge_sync_token", 0
    )

    var hasMigrateData by booleanPref(
        this, "has_migrate_data", false
    )

    val migrationLiveData = MutableLiveData(false)

    private var anonymousMigrated by booleanPref(
        this, "anonymous_migrated", false
    )

    internal var needReGenerateAction by booleanPref(
        this, "need_re_generate_action", false
    )

    private var hasMigrateCurrency by booleanPref(
        this, "has_migrate_currency", false
    )

    var migrationReady = true

    var syncFlag = false

    /**
     * syncState is this same LiveData under a second name, so posting to either one updates both.
     */
    val syncStateLiveData = MutableLiveData(SyncState.Done)
    val syncState = syncStateLiveData

    /**
     * Must be assigned before pushAction runs; reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var getActionCallBack: () -> ActionDao

    /**
     * pullData checks it to choose between one retry and posting the error state, and sets it back
     * to 0 after the error.
     */
    internal var pullRetryCount = 0

    private var hasReportUserItem by booleanPref(
        this, "has_report_ebook", false
    )

    /**
     * Guards generateExistActions against overlapping runs; it is set only inside that method and
     * cleared in its finally block.
     */
    @Volatile
    private var isGeneratingExistAction = false

    /**
     * Same guard for runSingleSyncTask, cleared in its finally block.
     */
    @Volatile
    private var isRunningSingleSync = false

    /**
     * Pull lock: startSync takes it with compareAndSet(false, true), pullData releases it on a
     * failed response, and awaitSyncDone polls it.
     */
    private val isPulling = AtomicReference(false)

    /**
     * Push lock taken by startSyncIfNeeded and checkAndSync with compareAndSet; while it is held,
     * startSync does not pull.
     */
    internal val isPushing = AtomicReference(false)

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every job launched here runs on the IO dispatcher in this one scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val _progress = MutableLiveData<SyncProgress>()
    val progress: MutableLiveData<SyncProgress> = _progress

    private val _result = MutableLiveData<LoginResult?>(null)
    val result: MutableLiveData<LoginResult?> = _result

    /**
     * This order fixes the order of typeRanges, and totalWeight sums the weights of exactly these
     * nine types.
     */
    val syncTypes: List<SyncType> = listOf(
        SyncTypes.Habit,
        SyncTypes.Tag,
        SyncTypes.Record,
        SyncTypes.Mood,
        SyncTypes.Reflection,
        SyncTypes.Timer,
        SyncTypes.TimerTag,
        SyncTypes.Quest,
        SyncTypes.Exchange
    )

    /**
     * Lazy, so the weights are summed once, on the first calculateProgress call.
     */
    private val totalWeight = lazy {
        syncTypes.sumOf { it.weight().toDouble() }.toFloat()
    }

    /**
     * Computed eagerly when the object initialises, pairing each type with its tracker from
     * SyncCounters.
     */
    val typeRanges = syncTypes.map { it to SyncCounters.trackerFor(it) }

    val syncListener = SyncListener(7)

    /**
     * Set by startSync(true) while a push holds the lock, cleared when a pull starts, and read
     * through notifyOnFinish.
     */
    private var pendingResyncFlag: Boolean = false

    fun database(): ActionDataBase {
        return _database
    }

    override fun getSettings(): PreferenceStore {
        return settingsOf(TAG)
    }

    /**
     * Returns true only when every deferred yields true; an empty list counts as success. The
     * earliest finisher decides early: if it yields false, all of them are cancelled. The rest are
     * then awaited in list order, and the first false cancels the whole list. Example: with A, B
     * and C where B finishes first with true, rest is A then C; if A then returns false, B and C
     * are cancelled as well.
     */
    suspend fun awaitAllSuccess(deferredList: ArrayList<Deferred<Boolean>>): Boolean {
        if (deferredList.isEmpty()) return true

        try {
            // 先等最先完成的任务，失败则取消全部任务
            val first = select<Deferred<Boolean>?> {
                for (deferred in deferredList) {
                    // onAwait maps a true result to the deferred itself and false to null, so a
                    // null choice means the earliest finisher failed.
                    deferred.onAwait { success -> if (success) deferred else null }
                }
            }
            // first has already completed, so this await returns its value at once.
            if (first == null || !first.await()) {
                deferredList.forEach { it.cancel() }
                return false
            }
            val rest = deferredList.filter { it != first }
            if (rest.isEmpty()) return true
            try {
                for (deferred in rest) {
                    if (!deferred.await()) {
                        deferredList.forEach { it.cancel() }
                        return false
                    }
                }
            } catch (e: CancellationException) {
                return false
            }
            return true
        } catch (e: Exception) {
            deferredList.forEach { it.cancel() }
            return false
        }
    }

    // 计算总进度的方法
    internal fun calculateProgress(progressMap: ConcurrentHashMap<SyncType, Pair<Int, Int>>): Float {
        var totalProgress = 0f

        // Each pair is (total, pulled), as reportProgress stores it. A type with a total of 0 or
        // less counts as complete; otherwise it adds its weight times the pulled share, capped at
        // 1. Example: weight 2, total 10 and pulled 5 add 1.0, while pulled 12 adds 2.0. The sum
        // is divided by the weight of all syncTypes, so types missing from the map keep the
        // fraction short of full.
        for ((key, value) in progressMap) {
            totalProgress += when {
                value.first <= 0 -> key.weight()
                else -> (key.weight() * (min(value.first, value.second) / value.first.toFloat()))
            }
        }

        return totalProgress / totalWeight.value
    }

    /**
     * Turns the collected latest habit and record actions into one push body. actionType 1 is an
     * upsert whose JSON data is parsed; blank or unparsable data skips that action through
     * continue, so it is left out of the body. actionType 2 is a delete by habitID, or for records
     * by habitID and day. Any other actionType is ignored.
     */
    internal fun buildPushRequest(
        upsertAction: ArrayList<RoomHabitAction>,
        tagBatchAction: ArrayList<RoomRecordAction>
    ): HabitPushRequest {
        val challengeBadgesUpsertAll = mutableListOf<TaskModels.HabitItem>()
        val challengeBadgesDeleteAll = mutableListOf<Long>()
        for (batchItem in upsertAction) {
            when (batchItem.actionType) {
                1 -> {
                    val json = batchItem.data
                    val badge = if (json.isNullOrBlank()) null else try {
                        gson.fromJson<TaskModels.HabitItem>(
                            json,
                            object : TypeToken<TaskModels.HabitItem>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                    challengeBadgesUpsertAll.add(badge ?: continue)
                }

                2 -> {
                    challengeBadgesDeleteAll.add(batchItem.habitID)
                }
            }
        }

        val recordAllUpsert = mutableListOf<RecordInfo>()
        val recordAllDelete = mutableListOf<HabitPushRequest.RecordTagInfoDeleted>()
        for (tagItem in tagBatchAction) {
            when (tagItem.actionType) {
                1 -> {
                    val json = tagItem.data
                    val item = if (json.isNullOrBlank()) null else try {
                        gson.fromJson<RecordInfo>(json, object : TypeToken<RecordInfo>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    recordAllUpsert.add(item ?: continue)
                }

                2 -> {
                    recordAllDelete.add(
                        HabitPushRequest.RecordTagInfoDeleted(tagItem.habitID, tagItem.day)
                    )
                }
            }
        }

        return HabitPushRequest(
            HabitPushRequest.Badges(challengeBadgesUpsertAll, challengeBadgesDeleteAll),
            HabitPushRequest.Records(recordAllUpsert, recordAllDelete)
        )
    }

    /**
     * Gathers one page of queued habit actions. Only the first 500 pending rows are used. For each
     * distinct habitID, the whole history is loaded and all of its ids go into habitActionIds, so
     * that history can be dropped together; only the last history row goes into batchUpsertsList.
     * Returns true when 500 or fewer rows were pending, so 501 pending rows return false. A null
     * actionID is recorded as 0.
     */
    internal fun collectHabitBatch(
        habitActionIds: LinkedHashSet<Long>,
        batchUpsertsList: ArrayList<RoomHabitAction>
    ): Boolean {
        val handled = ArraySet<Long>()
        val habitActions = database().actionDao().getPendingHabitActions()
        val page = habitActions.take(500)
        habitActionIds.addAll(page.map { it.actionID ?: 0L })
        for (action in page) {
            val actionId = action.habitID
            // handled keeps one entry per habit, even when several of its actions fall in the same
            // page.
            if (handled.contains(actionId)) continue
            val actionHistory = database().actionDao().getHabitActionsByActionId(actionId)
            habitActionIds.addAll(actionHistory.map { it.actionID ?: 0L })
            // An empty history skips the habit without marking it, so a later row for that habit
            // queries again.
            val mergedAction = actionHistory.lastOrNull() ?: continue
            handled.add(actionId)
            batchUpsertsList.add(mergedAction)
        }
        return habitActions.size <= 500
    }

    /**
     * Same paging as collectHabitBatch but keyed by recordId: up to 500 pending mood rows, the
     * last action per record, every history id collected, and true when 500 or fewer were pending.
     */
    internal fun collectMoodBatch(
        moodActionIds: LinkedHashSet<Long>,
        batchUpsertsList: ArrayList<RoomMoodAction>
    ): Boolean {
        val handled = ArraySet<String>()
        val moodActions = database().actionDao().getPendingMoodActions()
        val page = moodActions.take(500)
        moodActionIds.addAll(page.map { it.actionID ?: 0L })
        for (action in page) {
            if (handled.contains(action.recordId)) continue
            val actionHistory = database().actionDao().getMoodActionsByRecordId(action.recordId)
            moodActionIds.addAll(actionHistory.map { it.actionID ?: 0L })
            val lastAction = actionHistory.lastOrNull() ?: continue
            handled.add(action.recordId)
            batchUpsertsList.add(lastAction)
        }
        return moodActions.size <= 500
    }

    /**
     * Builds the mood push body: type 1 parses data into an upsert and skips blank or bad JSON,
     * type 2 deletes by recordId, and other types are dropped.
     */
    internal fun buildMoodRequest(
        batchUpsertsList: ArrayList<RoomMoodAction>
    ): MoodSyncRequest {
        val moodUpserts = mutableListOf<MoodInfo>()
        val moodDeletes = mutableListOf<String>()

        for (action in batchUpsertsList) {
            when (action.actionType) {
                1 -> {
                    val json = action.data
                    val mood =
                        if (json.isNullOrBlank()) null else try {
                            gson.fromJson<MoodInfo>(
                                json,
                                object : TypeToken<MoodInfo>() {}.type
                            )
                        } catch (_: Exception) {
                            null
                        }

                    moodUpserts.add(mood ?: continue)
                }

                2 -> {
                    moodDeletes.add(action.recordId)
                }
            }
        }

        val request = MoodSyncRequest(moodUpserts, moodDeletes)
        return request
    }

    /**
     * Works like collectHabitBatch but is keyed by the pair (habitID, day) and uses a
     * caller-chosen page size. It passes pageSize + 1 to the DAO and handles only pageSize rows,
     * so getting more than pageSize back signals another page. Example: with pageSize 100, 101
     * returned rows means the first 100 are handled and the result is false; 100 or fewer returns
     * true.
     */
    internal fun collectRecordBatch(
        pageSize: Int,
        recordActionIds: LinkedHashSet<Long>,
        batchUpsertsList: ArrayList<RoomRecordAction>
    ): Boolean {
        val handled = ArraySet<Pair<Long, Int>>()
        val records = database().actionDao().getPendingRecordActions(pageSize + 1)
        val page = records.take(pageSize)
        recordActionIds.addAll(page.map { it.actionID ?: 0L })
        for (action in page) {
            val recordId = action.habitID
            val tagId = action.day
            if (handled.contains(Pair(recordId, tagId))) continue
            val actionHistory = database().actionDao().getRecordActions(recordId, tagId)
            recordActionIds.addAll(actionHistory.map { it.actionID ?: 0L })
            val lastAction = actionHistory.lastOrNull() ?: continue
            handled.add(Pair(recordId, tagId))
            batchUpsertsList.add(lastAction)
        }
        return records.size <= pageSize
    }

    /**
     * Reflection counterpart of collectMoodBatch: up to 500 pending rows grouped by recordId, the
     * last action kept, all history ids collected, and true when 500 or fewer were pending.
     */
    internal fun collectReflectionBatch(
        moodActionIds: LinkedHashSet<Long>,
        batchUpsertsList: ArrayList<RoomReflectionAction>
    ): Boolean {
        val handled = ArraySet<String>()
        val moodActions = database().actionDao().getPendingReflectionActions()
        val page = moodActions.take(500)
        moodActionIds.addAll(page.map { it.actionID ?: 0L })
        for (action in page) {
            if (handled.contains(action.recordId)) continue
            val actionHistory = database().actionDao().getReflectionActionsByRecordId(action.recordId)
            moodActionIds.addAll(actionHistory.map { it.actionID ?: 0L })
            val lastAction = actionHistory.lastOrNull() ?: continue
            handled.add(action.recordId)
            batchUpsertsList.add(lastAction)
        }
        return moodActions.size <= 500
    }

    /**
     * Same shape as buildMoodRequest for reflections: parsed upserts for type 1 and recordId
     * deletes for type 2.
     */
    internal fun buildReflectionRequest(
        batchUpsertsList: ArrayList<RoomReflectionAction>
    ): ReflectionSyncRequest {
        val moodUpserts = mutableListOf<ReflectionInfo>()
        val moodDeletes = mutableListOf<String>()

        for (action in batchUpsertsList) {
            when (action.actionType) {
                1 -> {
                    val json = action.data
                    val reflection =
                        if (json.isNullOrBlank()) null else try {
                            gson.fromJson<ReflectionInfo>(
                                json,
                                object : TypeToken<ReflectionInfo>() {}.type
                            )
                        } catch (_: Exception) {
                            null
                        }

                    moodUpserts.add(reflection ?: continue)
                }

                2 -> {
                    moodDeletes.add(action.recordId)
                }
            }
        }

        val request = ReflectionSyncRequest(moodUpserts, moodDeletes)
        return request
    }

    /**
     * Registers observers on the login state and migrationLiveData with observeForever, which
     * LiveData only allows on the main thread and which nothing here removes. It then calls
     * startSync when data has been migrated or the user is anonymous; startSync itself hands off
     * to checkAndSync when not logged in. Last, it launches a task when the account settings still
     * hold needUnbindToken.
     */
    fun initObservers() {
        AccountManager.loginState.observeForever(Observer(SyncHandler(2)))

        migrationLiveData.observeForever(Observer(SyncHandler(3)))

        if (hasMigrateData || AccountState.isAnonymous()) {
            startSync(false)
        }

        if (AccountManager.getSettings().getBoolean("needUnbindToken", false)) {
            scope.launch(block = SyncTask(2, 4, null))
        }

    }

    /**
     * 分页拉取云端数据，直到没有剩余数据为止。
     */
    suspend fun pullData(): Boolean {

        // Each page request re-reads lastDrinkSyncToken, so it carries whatever token
        // onProcessTokenPulled last stored.
        var pullResult = SyncApi.pullProcessData(PullRequest(lastDrinkSyncToken))
        // Loops until the server reports nothing remaining; a page without a body counts remaining
        // as Int.MAX_VALUE, so the loop asks again instead of stopping.
        while (true) {
            val code = pullResult.first
            val pushResult = pullResult.second
            if (DebugFlags.enabled) SyncLogger.info("拉取结果：$code")

            // Any code other than 200 releases the pull lock and ends with false. While
            // pullRetryCount is below 1, a task is launched instead of reporting. Otherwise a
            // failed progress value is posted, the count returns to 0 and the state becomes Error.
            if (code != 200) {

                isPulling.set(false)

                if (pullRetryCount < 1)
                    scope.async(block = SyncTask(2, 5, null)).start()
                else {
                    _progress.postValue(SyncProgress(0f, true, false))
                    pullRetryCount = 0
                    syncState.postValue(SyncState.Error)
                }
                logEvent("Pull_Data_Fail", mapOf("type" to "Process"))
                return false
            }

            if (pushResult != null) {
                logEvent(
                    "Pull_Data_Count", mapOf(
                        "type" to "Process",
                        "Total_Count" to (pushResult.data.items?.size ?: 0)
                    )
                )
                // Each successful page goes to DrinkDataManager together with a handler object.
                DrinkDataManager.applyPullData(pushResult, SyncHandler(4))
            }

            if ((pushResult?.data?.remaining ?: Int.MAX_VALUE) <= 0) return true
            pullResult = SyncApi.pullProcessData(PullRequest(lastDrinkSyncToken))
        }
    }

    /**
     * Pushes queued process rule and record actions round by round until both queues fit in one
     * page. Each round collects up to 500 rule rows, keeping the last action per processId. Record
     * rows, keyed by (processId, day), are collected only once the rule queue fits in one page, so
     * rules go first. Example: with 700 pending rules, finished is false and no records are read
     * that round; the next round reads the queue again.
     */
    internal suspend fun pushProcessChanges(): Boolean {
        while (true) {
            val ruleActionIds = LinkedHashSet<Long>()
            val ruleActions = ArrayList<RoomProcessRuleAction>()
            val recordActionIds = LinkedHashSet<Long>()
            val recordActions = ArrayList<RoomProcessRecordAction>()

            val handledRules = ArraySet<Long>()
            val pendingRules = database().actionDao().getPendingProcessRuleActions()
            val rulePage = pendingRules.take(500)
            ruleActionIds.addAll(rulePage.map { it.id ?: 0L })
            for (action in rulePage) {
                val ruleId = action.processId
                if (handledRules.contains(ruleId)) continue
                val history = database().actionDao().getProcessRuleActions(ruleId)
                ruleActionIds.addAll(history.map { it.id ?: 0L })
                val lastAction = history.lastOrNull() ?: continue
                handledRules.add(ruleId)
                ruleActions.add(lastAction)
            }

            // finished is true only when both the rule queue and the record queue held 500 or
            // fewer rows.
            val finished = if (pendingRules.size <= 500) {
                val handledRecords = ArraySet<Pair<Long, Int>>()
                val pendingRecords = database().actionDao().getPendingProcessRecordActions()
                val recordPage = pendingRecords.take(500)
                recordActionIds.addAll(recordPage.map { it.id ?: 0L })
                for (action in recordPage) {
                    val targetId = action.processId
                    val recordTime = action.day
                    if (!handledRecords.contains(Pair(targetId, recordTime))) {
                        val history = database().actionDao().getProcessRecordActions(targetId, recordTime)
                        recordActionIds.addAll(history.map { it.id ?: 0L })
                        val lastAction = history.lastOrNull()
                        if (lastAction != null) {
                            handledRecords.add(Pair(targetId, recordTime))
                            recordActions.add(lastAction)
                        }
                    }
                }
                pendingRecords.size <= 500
            } else {
                false
            }

            // When nothing was collected, no request is sent, and the loop ends only if finished
            // is true.
            if (ruleActions.size + recordActions.size > 0) {
                val ruleUpserts = ArrayList<ProcessRuleInfo>()
                val ruleDeletes = ArrayList<Long>()
                for (action in ruleActions) {
                    when (action.actionType) {
                        1 -> {
                            val json = action.data
                            val rule = if (json.isNullOrBlank()) null else try {
                                gson.fromJson<ProcessRuleInfo>(json, object : TypeToken<ProcessRuleInfo>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                            if (rule != null) ruleUpserts.add(rule)
                        }

                        2 -> ruleDeletes.add(action.processId)
                    }
                }

                val recordUpserts = ArrayList<ProcessRecordInfo>()
                val recordDeletes = ArrayList<ProcessPushRequest.ProcessRecordDelete>()
                for (action in recordActions) {
                    when (action.actionType) {
                        1 -> {
                            val json = action.data
                            val record = if (json.isNullOrBlank()) null else try {
                                gson.fromJson<ProcessRecordInfo>(json, object : TypeToken<ProcessRecordInfo>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                            if (record != null) recordUpserts.add(record)
                        }

                        2 -> recordDeletes.add(ProcessPushRequest.ProcessRecordDelete(action.processId, action.day))
                    }
                }

                val request = ProcessPushRequest(
                    ProcessPushRequest.Process(ruleUpserts, ruleDeletes),
                    ProcessPushRequest.ProcessRecord(recordUpserts, recordDeletes)
                )
                // A failed push returns false and leaves every queued row for a later attempt.
                // Only after success are all collected ids, older history rows included, deleted.
                if (!SyncApi.pushProcessData(request)) return false
                database().actionDao().deleteProcessRuleActions(ruleActionIds.toList())
                database().actionDao().deleteProcessRecordActions(recordActionIds.toList())
            }

            if (finished) return true
        }
    }

    /**
     * Returns at once when hasGenerateExistAction is true. A caller arriving while a run is active
     * waits one second and returns without waiting for that run to end. The guard flag is cleared
     * in finally, so an exception or cancellation does not block later calls.
     */
    internal suspend fun generateExistActions() {
        if (hasGenerateExistAction) return
        if (isGeneratingExistAction) {
            delay(1000L)
            return
        }
        try {
            isGeneratingExistAction = true
            withContext(Dispatchers.IO, GenerateExistActionJob(2, null))
        } finally {
            isGeneratingExistAction = false
        }
    }

    /**
     * Returns true after SingleSyncJob completes on the IO dispatcher, and false after a
     * one-second delay when another run is active. An exception from the job reaches the caller
     * after the flag is reset.
     */
    internal suspend fun runSingleSyncTask(): Boolean {
        if (isRunningSingleSync) {
            delay(1000L)
            return false
        }
        if (DebugFlags.enabled) SyncLogger.info("runSingleSyncTask() 开始")
        try {
            isRunningSingleSync = true
            withContext(Dispatchers.IO, SingleSyncJob(2, null))
            return true
        } finally {
            isRunningSingleSync = false
        }
    }

    /**
     * Resets local sync state without contacting the server. It posts Done and zeroes every pull
     * token, so later pulls start from the beginning. It also clears hasGenerateExistAction so
     * existing actions can be generated again, wipes every Room table, queued actions included,
     * and clears each in-memory store. Unpushed actions in those tables are discarded.
     */
    suspend fun performSync() {
        syncState.postValue(SyncState.Done)
        lastSyncToken = 0
        lastRecordSyncToken = 0
        lastReflectionSyncToken = 0
        lastMoodSyncToken = 0
        lastDrinkSyncToken = 0
        lastTagSyncToken = 0
        lastExchangeSyncToken = 0
        lastQuestSyncToken = 0
        lastCurrencySyncToken = 0
        lastTimerSyncToken = 0
        lastChallengeSyncToken = 0
        lastChallengeBadgeSyncToken = 0
        lastTimerTagSyncToken = 0
        lastChallengeSyncToken = 0
        lastChallengeBadgeSyncToken = 0
        hasGenerateExistAction = false
        database().clearAllTables()

        HabitRoutineRepository.clearAll()
        clearCache()
        ChallengeBadgeManager.clearAll()
        DrinkDataManager.reset()
        QuestStore.clearData()
        clearCurrencyRecords()
        TimerStore.resetData()
        RewardRepository.resetData()
    }

    fun markAnonymousMigrated() {
        anonymousMigrated = true
    }

    /**
     * Pulls only when the user is logged in and neither lock is held; without a login it hands off
     * to checkAndSync. While a push holds its lock, nothing starts, but a call with isStartPush
     * set to true records pendingResyncFlag. compareAndSet lets only one of two racing callers
     * launch SyncJob, and the other just logs.
     */
    fun startSync(isStartPush: Boolean = false) {

        //没登录没必要去拉取数据。
        if (!AccountState.isLoggedIn()) {
            if (DebugFlags.enabled) SyncLogger.info("startSync()未登录，改为检查上传")
            checkAndSync()
            return
        }

        if (isPushing.get()) {
            if (DebugFlags.enabled) SyncLogger.info("上传或者移植到云端的工作还在进行中呢。")
            if (isStartPush) pendingResyncFlag = true
            return
        }
        if (isPulling.compareAndSet(false, true)) {
            syncState.postValue(SyncState.Syncing)
            pendingResyncFlag = false
            scope.launch(block = SyncJob(2, 0, null))
            return
        }
        if (DebugFlags.enabled) SyncLogger.info("startSync()。isPulling是true，得不到锁，不进行工作。")
    }

    /**
     * Applies only to anonymous users: takes the push lock and launches the anonymous upload, and
     * does nothing when the lock is already held.
     */
    fun startSyncIfNeeded() {
        if (!AccountState.isAnonymous()) {
            if (DebugFlags.enabled) SyncLogger.info("startSyncIfNeeded()未登录，忽略了")
            return
        }
        if (isPushing.compareAndSet(false, true))
            scope.launch(block = AnonymousUploadJob(2, null))

    }

    /**
     * Picks what to upload. When the user is neither anonymous nor logged in, it returns. For an
     * anonymous user not yet migrated, with needReGenerateAction false, any queued habit, record,
     * mood or reflection action routes the call to startSyncIfNeeded; an empty queue marks the
     * migration done, so the four counts are skipped afterwards. A running pull blocks the upload.
     * Otherwise the currency migration runs once and SyncJob launches under the push lock.
     */
    fun checkAndSync() {
        //没登录没必要去同步数据。
        if (!AccountState.isAnonymous() && !AccountState.isLoggedIn()) {
            if (DebugFlags.enabled) SyncLogger.info("checkAndSync()未登录，忽略了")
            return
        }

        if (!needReGenerateAction && !anonymousMigrated
            && AccountState.isAnonymous()
        ) {
            if (database().actionDao().countHabitActions() > 0
                || database().actionDao().countRecordActions() > 0
                || database().actionDao().countMoodActions() > 0
                || database().actionDao().countReflectionActions() > 0
            ) {
                startSyncIfNeeded()
                if (DebugFlags.enabled) SyncLogger.info("checkAndSync()还有匿名数据，先上传。")
                return
            } else {
                markAnonymousMigrated()
            }
        }
        if (isPulling.get()) {
            if (DebugFlags.enabled) SyncLogger.info("拉取云端数据的工作还在进行中呢。")
            return
        }
        // One-time copy of diamond history into currency records. Claimed quest rewards with state
        // 3 become positive amounts keyed by questId and claimDate joined with a tilde, so questId
        // 12 with claimDate 3 gives the key "12~3".
        if (!hasMigrateCurrency) {
            for (record in QuestStore.getClaimRecords()) {
                if (record.rewardType == "diamond" && record.state == 3)
                    addCurrencyRecord(
                        CurrencyRecord(
                            record.reward, 0, "${record.questId}~${record.claimDate}",
                            "diamond", "normal"
                        )
                    )
            }
            // Each redemption paid in diamonds is recorded as a negative amount keyed by its id,
            // so a cost of 30 becomes -30.
            for (record in com.bumptech.glide.reminderStore!!.invoke().getAll()) {
                if (record.currencyType == "diamond")
                    addCurrencyRecord(
                        CurrencyRecord(
                            -record.cost, 0, record.id,
                            "diamond", "normal"
                        )
                    )
            }
            // Set only after both loops finish, so an exception in either one leaves the migration
            // to run again.
            hasMigrateCurrency = true
        }

        // The currency migration above runs even when this lock then turns out to be busy.
        if (!isPushing.compareAndSet(false, true)) {
            if (DebugFlags.enabled) SyncLogger.info("checkAndSync()。isPushing是true，得不到锁，不进行工作。")
            return
        }
        scope.launch(block = SyncJob(2, 1, null))


    }

    /**
     * An empty token calls onFinish with Success at once on the caller's thread; otherwise
     * CallbackJob launches on the IO scope with that token.
     */
    fun runWhenSyncDone(onFinish: (LoginResult) -> Unit) {
        val value = AccountManager.getToken()
        if (value.isEmpty()) {
            onFinish.invoke(LoginResult.Success)
            return
        }
        scope.launch(block = CallbackJob(value, onFinish, null, 29))
    }

    fun pushAction(action: RoomAction, needRefresh: Boolean) {
        // getActionCallBack is invoked on the caller's thread before the launch, so the DAO is
        // resolved before the job starts.
        val invoke = getActionCallBack()
        if (DebugFlags.enabled) SyncLogger.info("来自view的数据：$action")

        scope.launch(block = PushActionJob(invoke, action, needRefresh, null))
    }

    fun pushProcessRecordAction(action: RoomProcessRecordAction) {
        // The launch returns at once; the action is handled later on the IO scope.
        scope.launch(block = ActionJob(7, action, null))
    }

    fun pushProcessRuleAction(action: RoomProcessRuleAction) {
        scope.launch(block = ActionJob(8, action, null))
    }


    // ── the sync jobs (SyncJob, AnonymousUploadJob, ...) ─────────────────────────────

    /** The pull lock and push lock, under the names the first commit's sync coroutines (SyncTask.kt) use. */
    internal val pullLock get() = isPulling
    internal val syncLock get() = isPushing

    /** A pull was asked for while the push ran (startSync(true)): it starts once the push is over. */
    internal val notifyOnFinish get() = pendingResyncFlag

    /**
     * Simply calls startSync with the given flag, so every lock rule of startSync applies.
     */
    internal fun notifySyncFinished(isStartPush: Boolean) = startSync(isStartPush)

    internal fun queueProcessRecordAction(action: RoomProcessRecordAction) {
        // Inserts on the calling thread; pushProcessChanges later reads rows from this queue and
        // deletes them after a successful push.
        database().actionDao().insertProcessRecordAction(action)
    }

    internal fun queueProcessRuleAction(action: RoomProcessRuleAction) {
        database().actionDao().insertProcessRuleAction(action)
    }

    /**
     * Waits while a sync runs, then answers its outcome: success, or a sign-in error when the sync
     * failed. [token] is the user's session token when the wait began.
     */
    internal suspend fun awaitSyncDone(@Suppress("UNUSED_PARAMETER") token: String): LoginResult {
        // Polls every 500 ms until the state is no longer Syncing and both locks are free; then
        // Error maps to SignInError and any other state to Success.
        while (syncState.value == SyncState.Syncing || isPulling.get() || isPushing.get()) delay(500L)
        return if (syncState.value == SyncState.Error) LoginResult.SignInError("sync failed") else LoginResult.Success
    }

    /** Keeps the token of the last pulled page of processes for the next pull. */
    internal fun onProcessTokenPulled(token: Long) {
        // Persisted at once, so the next pullData request sends this token.
        lastDrinkSyncToken = token
    }

    /** Records [pulled] of [total] items of [type] and posts the sync's progress. */
    internal fun reportProgress(type: SyncType, pulled: Int, total: Int) {
        // Stored as (total, pulled), the order calculateProgress reads; a type reported with a
        // total of 0 counts as complete.
        SyncCounters.progress[type] = Pair(total, pulled)
        _progress.postValue(SyncProgress(calculateProgress(SyncCounters.progress), false, false))
    }
}
