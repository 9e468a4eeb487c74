/*
 * Keeps the drink-water progress state in one singleton: preferences saved through the delegates
 * backed by getSettings, LiveData and flow copies for observers, and a per-day cache of
 * ProgressData built from the Room store. getOrLoadRecord is the main read path. It serves the
 * cache unless asked to reload, calls syncRecords to write target records for days since the last
 * run, then takes a target from a stored record or from the in-memory rule, depending on whether
 * the day is past, today or future. Writes such as saveRecords, reset, deleteDay and
 * deleteLocalRecords clear or trim recordCache, and most of them post on changeNotifier so
 * observers reload.
 */
package app.progress2

import android.widget.Toast
import app.barcode.BarcodeWriter
import app.core.GsonHolder
import app.drink.DrinkAmountCalculator
import app.drink.DrinkExtraInfo
import app.drink.ExInfo
import app.drink.ImperialUnits
import app.drink.MetricUnits
import app.drink.process.SyncProcessDao
import app.billing3.EventLiveData
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.ratelimit.PreAlertTiming
import app.rating.RateManager
import app.common.AppResources
import app.util3.DateUtils
import alarm.schedule.repeat.RepeatConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import app.promotion.LazyDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.module.drink.db.ProcessDatabase
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import process.api.ProcessRecordRequestBody
import reminder.NotificationReminders
import app.coroutine2.ProcessRecord
import app.coroutine2.ProcessRepository
import process.api.ProcessDeleteRequestBody
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference
import app.prefs.stringPreference
import analytics.EventLogger

object DrinkDataManager : SettingsProvider {
    private const val DRINK_PROCESS_ID = 946707492L
    /**
     * Rule held in memory only. canAddInHome and getOrLoadRecord read it, while syncRecords,
     * removeTargetRecord and createDefaultRule go to the store, so the two sources can differ.
     */
    var rule: RoomProcessRule? = null
    var enabled: Boolean = true
    /** The "drink.db" database, opened on first use (LazyDefaults case 3). */
    @JvmField
    val secondaryStoreLazy: Lazy<ProcessDatabase> = lazy { LazyDefaults(3).invoke() as ProcessDatabase }
    /** Its DAO wrapped by SyncProcessDao (LazyDefaults case 4). */
    val store: SyncProcessDao by lazy { LazyDefaults(4).invoke() as SyncProcessDao }
    fun store(): SyncProcessDao = store
    private val gson: Gson = GsonHolder.gson
    /**
     * Maps a day index to its ProgressData. Only getOrLoadRecord fills it; reset and saveRecords
     * empty it, and getOrLoadRecord with preferLocal or deleteLocalRecords drop single days.
     */
    val recordCache = LinkedHashMap<Int, ProgressData>()

    var addInHome: Boolean by booleanPreference(this, "addInHome", false)
    /**
     * Seeded once from the preference. setAddInHome updates both, but assigning addInHome directly
     * would leave this value stale.
     */
    private val addInHomeData: MutableLiveData<Boolean> = MutableLiveData(addInHome)
    val addInHomeLiveData: LiveData<Boolean> = addInHomeData

    var addDrinkCount: Int by intPreference(this, "addDrinkCount", 0)
    /**
     * Also seeded only once from the preference, so any writer of addDrinkCount has to set this
     * too, or observers keep the old count.
     */
    val addDrinkCountData: MutableLiveData<Int> = MutableLiveData(addDrinkCount)
    val addDrinkCountLiveData: LiveData<Int> = addDrinkCountData

    var hasHintShown: Boolean by booleanPreference(this, "hasHintShown", false)
        private set

    var lastAddValue: Int by intPreference(this, "lastAddValue", 0)
    val addedValueData: MutableLiveData<Int> = MutableLiveData()
    /** Last amount typed on the add-water keypad, in the unit shown; 0 when none was kept. */
    var lastCustomAmount: Int by intPreference(this, "lastCustomAmount", 0)

    /**
     * Last day index for which syncRecords generated target records. It starts at 0, so on the
     * first run maxOf picks the rule's start date unless that date is below 1.
     */
    private var lastGenerateRecordDay: Int by intPreference(this, "lastGenerateRecordDay", 0)
    /**
     * Posted after stored records or the cache change, so observing screens reload.
     */
    val changeNotifier = EventLiveData<Unit>(2)

    var volumeUnit: String by stringPreference(this, "volumeUnit", "OZ")
    /**
     * Chosen once from the stored key when the object is created: "ML" gives MetricUnits, and any
     * other value, including the "OZ" default, gives ImperialUnits. Assigning volumeUnit later
     * does not change this field.
     */
    var currentUnit: DrinkAmountCalculator = if (volumeUnit == "ML") {
        MetricUnits
    } else {
        ImperialUnits
    }

    private val unitData: MutableLiveData<DrinkAmountCalculator> = MutableLiveData(currentUnit)
    /** The stored volume unit key ("ML" or "OZ"). */
    val volumeUnitFlow: MutableStateFlow<String> = MutableStateFlow(volumeUnit)

    val unitLiveData: LiveData<DrinkAmountCalculator> = unitData

    var weightUnit: String by stringPreference(this, "weightUnit", "LBS")

    var homeDialogShown: Boolean by booleanPreference(this, "homeDialogShown", false)

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private var homeUsedTimes: Long by longPreference(this, "homeUsedTimes", 0L)

    /**
     * Logs the event and shows the toast only when turning the tool on; turning it off just stores
     * and publishes false. LiveData.setValue has to be called on the main thread.
     */
    fun setAddInHome(entrance: String, value: Boolean) {
        if (value) {
            EventLogger.logEvent("Tool_drinkwater_added", mapOf("from" to entrance))
        }
        addInHome = value;
        addInHomeData.setValue(value)
        if (value) {
            Toast.makeText(
                AlarmApplication.instance,
                AppResources.getStringRes(R.string.drinkwater_tool_added_toast),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Counts uses of the home tool. The rating timing is queued only when the count reaches
     * exactly 1, so later uses enqueue nothing.
     */
    fun recordHomeUsed() {
        homeUsedTimes = homeUsedTimes + 1L
        if (homeUsedTimes == 1L) {
            RateManager.taskQueue.enqueue(PreAlertTiming.MainPageToolsUsed)
        }
    }

    /**
     * The preference delegates above receive this object and read and write through this cached
     * "drink_data_manager" store.
     */
    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("drink_data_manager")
    }

    /**
     * Clears every table of the drink database, not only drink rows, then resets the in-memory
     * state. Preferences other than hasHintShown, such as lastGenerateRecordDay, keep their
     * values.
     */
    fun reset() {
        secondaryStoreLazy.value.clearAllTables()
        hasHintShown = false;
        rule = null;
        recordCache.clear();
        changeNotifier.post(Unit);
    }

    fun canAddInHome(): Boolean {
        val rule = rule
        // A rule that starts after today blocks the entry. For example, a rule starting tomorrow
        // gives false even with the remote flag on.
        if (rule != null && DateUtils.getTodayIndex() < rule.startDate) return false
        // With no rule, the entry is allowed only when the remote flag is on.
        if (!RemoteConfig.getBoolean(
                "issue-97snn8357",
                "if_open",
                false
            ) && !hasRule()
        ) return false
        return true
    }

    fun hasRule() = rule != null

    /** Reloads today's record from the store and tells the observers. */
    fun refreshToday() {
        getOrLoadRecord(DateUtils.getTodayIndex(), true)
        changeNotifier.post(Unit)
    }

    /**
     * With preferLocal true the cached day is dropped and rebuilt. With false a cached value is
     * returned without touching the store.
     */
    fun getOrLoadRecord(day: Int, preferLocal: Boolean): ProgressData? {
        val today = DateUtils.getTodayIndex()
        val targetRecord: RoomProcessTargetRecord
        if (preferLocal) {
            recordCache.remove(day)
        } else {
            val cached = recordCache[day]
            if (cached != null) {
                return cached
            }
        }
        // Generates any missing target records before reading, so a past day since the last
        // generation has a stored target to find.
        syncRecords();
        val progress = store.dao.deleteByType(day)
        // Future days never read a stored target: the target comes from the in-memory rule, and
        // without a rule the result is null.
        if (day > today) {
            val rule = rule ?: return null
            targetRecord = RoomProcessTargetRecord(day = day, target = rule.target, id = DRINK_PROCESS_ID)
        } else if (day == today) {
            val rule = rule
            val stored = store.dao.getTargetRecord(day, DRINK_PROCESS_ID)
            if (stored != null) {
                targetRecord = stored
            } else if (rule == null || rule.startDate > day) {
                return null
            } else {
                targetRecord = RoomProcessTargetRecord(day = day, target = rule.target, id = DRINK_PROCESS_ID)
            }
        } else {
            // Past days require a stored target record; there is no fallback to the rule.
            targetRecord = store.dao.getTargetRecord(day, DRINK_PROCESS_ID) ?: return null
        }
        val data =
            ProgressData(progress, targetRecord.target, DRINK_PROCESS_ID)
        // Only non-null results are cached, so a day that returned null is looked up in the store
        // again on the next call.
        recordCache[day] = data;
        return data;
    }

    /**
     * Takes the rule from the store rather than the in-memory field and writes today's target
     * record with that rule's target. Does nothing when no rule is stored.
     */
    fun removeTargetRecord() {
        val rule = store.dao.getRule(DRINK_PROCESS_ID) ?: return;
        val day = DateUtils.getTodayIndex();
        val targetRecord = RoomProcessTargetRecord(day = day, target = rule.target, id = DRINK_PROCESS_ID)
        store.insertTargetRecord(targetRecord)
    }

    /**
     * Does nothing while BarcodeWriter reports a stored token, and otherwise runs at most once per
     * day. It writes one target record per day from max(lastGenerateRecordDay + 1, start date)
     * through today. For example, last day 100, start 90 and today 103 give days 101 to 103. A
     * start after today gives an empty list, and only the marker moves.
     */
    fun syncRecords() {
        val delayToken = BarcodeWriter.hasStoredToken()
        val today = DateUtils.getTodayIndex();
        if (!delayToken && lastGenerateRecordDay != today) {
            // With no stored rule it returns before updating lastGenerateRecordDay, so the next
            // call tries again.
            val rule = store.dao.getRule(DRINK_PROCESS_ID) ?: return;
            val startDate = rule.startDate;
            val generateDay = maxOf(lastGenerateRecordDay + 1, startDate)
            val list = ArrayList<RoomProcessTargetRecord>()
            for (i in generateDay..today) {
                val record = RoomProcessTargetRecord(day = i, target = rule.target, id = DRINK_PROCESS_ID);
                list.add(record);
            }
            store.updateAll(list)
            lastGenerateRecordDay = today;
        }
    }

    fun saveRecords(records: List<ProcessRecordRequestBody>) {
        records.forEach {
            // A null deletedAt counts as 0, so only a positive value takes the deleted branch,
            // which writes no target or progress rows.
            if ((it.deletedAt ?: 0L) > 0L) {
                store.updateTarget(it.day, it.processId);
                store.insertTarget(it.day, it.processId);
            } else {
                store.insertTargetRecord(
                    RoomProcessTargetRecord(
                        day = it.day, target = it.target, id = it.processId
                    )
                )
                store.insertTarget(it.day, it.processId);
                // Each entry in recordList becomes its own progress row with its recordTime.
                it.recordList.forEach { rd ->
                    store.insertRecord(RoomProcessRecord(day = it.day, progress = rd.progress, id = it.processId, recordTime = rd.recordTime))
                }
            }
        }
        // The whole cache is dropped because any of the listed days may have changed.
        recordCache.clear();
        changeNotifier.post(Unit);
    }

    /**
     * Deletes the drink records of [day]. With a stored token the server deletes them first; a
     * failed request deletes nothing and returns false.
     */
    suspend fun deleteDay(day: Int): Boolean {
        // Records are read before anything is deleted, so the request body can list them.
        val records = localRecords(day)
        if (BarcodeWriter.hasStoredToken()) {
            val body = ProcessDeleteRequestBody(
                DRINK_PROCESS_ID, day, false,
                records.map { ProcessRecord.Record(it.recordTime, it.progress) }
            )
            // A failed request returns before the local delete, leaving local rows and cache as
            // they were. Without a token only the local delete runs.
            if (!ProcessRepository.deleteRecord(body)) return false
        }
        deleteLocalRecords(day)
        changeNotifier.post(Unit)
        return true
    }

    /** The stored drink records of [day] (queryTargets reads the ProcessRecord rows of a day). */
    fun localRecords(day: Int): List<RoomProcessRecord> =
        (store.queryTargets(day, DRINK_PROCESS_ID) as List<*>).map { it as RoomProcessRecord }

    /** Deletes the stored drink records of [day] here only and drops the day from the cache. */
    fun deleteLocalRecords(day: Int) {
        store.dao.updateState(day, DRINK_PROCESS_ID)
        // Unlike deleteDay, this does not post on changeNotifier; callers that need observers
        // updated must post themselves.
        recordCache.remove(day)
    }

    /**
     * Builds a rule starting today without saving it. Its order is one past store.dao.count(),
     * placing it after existing rules. The current notification-permission state is passed as one
     * field, and the repeat and extra-info fields are stored as Gson JSON.
     */
    fun createDefaultRule(): RoomProcessRule {
        val day = DateUtils.getTodayIndex();
        val order = store.dao.count() + 1;
        return RoomProcessRule(
            DRINK_PROCESS_ID,
            "DrinkWater",
            "droplet",
            "Blue",
            order,
            1920,
            day,
            0,
            540,
            600,
            60,
            NotificationReminders.isNotificationPermissionGranted(),
            gson.toJson(RepeatConfig(6)),
            gson.toJson(
                ExInfo(
                    DrinkExtraInfo(
                        150,
                        "Female",
                        "Warm",
                        "Medium"
                    )
                )
            ),
            "drink",
            0L
        );
    }
}
