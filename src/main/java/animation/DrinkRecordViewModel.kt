package animation

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import process.api.ProcessRecordRequestBody
import app.barcode.BarcodeWriter
import app.drink.MetricUnits
import app.context.AppContext
import app.coroutine.lambda.BranchingSuspendLambda
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import app.progress2.DrinkDataManager
import app.progress2.ProgressData
import app.coroutine2.ProcessRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.util3.DateUtils
import app.util3.SoundManager
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication

class DrinkRecordViewModel : ViewModel() {
    private val rule: RoomProcessRule
    val limitState: MutableStateFlow<ProgressData>
    private val limitFlow: MutableStateFlow<ProgressData>
    private val savingState: MutableStateFlow<Boolean>
    private val savingFlow: MutableStateFlow<Boolean>
    private val connectivityObserver: CallbackObserver

    init {
        // Falls back to a default rule so rule is never null.
        rule = DrinkDataManager.rule ?: DrinkDataManager.createDefaultRule()
        // Prefers today's stored progress, then zero toward the current rule's target, and finally
        // zero of 1 with rule id 0.
        val initialData = DrinkDataManager.getOrLoadRecord(DateUtils.getTodayIndex(), false)
            ?: DrinkDataManager.rule?.let { ProgressData(0, it.target, it.id) }
            ?: ProgressData(0, 1, 0L)

        limitState = MutableStateFlow(initialData)
        limitFlow = limitState
        savingState = MutableStateFlow(false)
        savingFlow = savingState

        // Unregistered in onCleared; otherwise DrinkDataManager's notifier keeps this ViewModel
        // reachable.
        connectivityObserver = CallbackObserver(this, 0)
        DrinkDataManager.changeNotifier.observeForever(connectivityObserver)
    }

    /** True while a record is being sent to the server. */
    val uiState: StateFlow<Boolean> get() = savingFlow

    /**
     * Adds [amount] (in the unit shown, [unit] "ML" or "OZ", the stored unit) as today's record in the background;
     * see [createRecord]. [source] is where the calculator was opened from (its "source" argument, else its
     * "entrance"); "home" counts as a use of the home page's tools.
     */
    fun addRecord(amount: Int, unit: String, source: String?) {
        viewModelScope.launch {
            createRecord(amount, source ?: "calculator")
        }
    }

    override fun onCleared() {
        DrinkDataManager.changeNotifier.removeObserver(connectivityObserver)
    }

    /**
     * Adds a drink record of [amount]. When a token is stored, the record is first sent to the
     * server. Returns `false` when the daily limit or the record cap is reached, there is no
     * network, or the upload fails; otherwise the record is saved locally and `true` is returned.
     */
    suspend fun createRecord(amount: Int, caller: String): Boolean {
        val ml = DrinkDataManager.currentUnit.calculate(amount)

        // Checks the flow's cached progress, not the database. Example in metric: progress 29,900
        // plus 150 gives 30,050, over 30,000, so it is rejected.
        val maxLimit = if (DrinkDataManager.volumeUnit == MetricUnits.METRIC) 30000 else 30420
        if (limitFlow.value.progress + ml > maxLimit) {
            AppContext.mainHandler.post(TaskRunnable(0))
            return false
        }

        val todayIndex = DateUtils.getTodayIndex()
        // Checked before any upload, so a full day never reaches the server.
        if (DrinkDataManager.localRecords(todayIndex).size >= 50) {
            AppContext.mainHandler.post(TaskRunnable(1))
            return false
        }

        // Milliseconds since UTC midnight, e.g. epoch 90,000,000 gives 3,600,000 (01:00 UTC). The
        // same value goes to the server and the local row.
        val late = System.currentTimeMillis() % 86400000

        // Send to the server first when a token is stored
        if (BarcodeWriter.hasStoredToken()) {
            val cm = AlarmApplication.instance
                .getSystemService("connectivity") as ConnectivityManager
            var hasNetwork = false
            try {
                // A failing network query counts as no network.
                hasNetwork = cm.activeNetworkInfo?.isAvailable ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!hasNetwork) {
                AppContext.mainHandler.post(TaskRunnable(2))
                return false
            }
            savingState.value = true
            val record = ProcessRecordRequestBody.Record(recordTime = late, progress = ml)
            val body = ProcessRecordRequestBody(rule.id, DateUtils.getTodayIndex(), listOf(record))
            val success = ProcessRepository.addRecord(body)
            savingState.value = false
            // Returns before the local insert, so a rejected upload stores nothing locally.
            if (!success) {
                return false
            }
        }

        // Save locally + update cache
        val todayTimestamp = DateUtils.getTodayIndex()
        val localRecord = RoomProcessRecord(
            day = todayTimestamp,
            progress = ml,
            id = 946707492L,
            recordTime = late
        )
        DrinkDataManager.store().insertRecord(localRecord)
        val cached = DrinkDataManager.recordCache[todayTimestamp]
        // Only refreshes a cached day; an uncached day is read from the database later.
        if (cached != null) {
            val total = DrinkDataManager.store().dao.deleteByType(todayTimestamp)
            DrinkDataManager.recordCache.put(
                todayTimestamp,
                ProgressData(total, cached.target, 946707492L)
            )
        }

        DrinkDataManager.addedValueData.value = ml
        // This notifies every observer, including this ViewModel's own.
        DrinkDataManager.changeNotifier.value = Unit

        val newCount = DrinkDataManager.addDrinkCount + 1
        DrinkDataManager.addDrinkCount = newCount
        DrinkDataManager.addDrinkCountData.value = DrinkDataManager.addDrinkCount

        if (caller == "home") {
            DrinkDataManager.recordHomeUsed()
        }

        SoundManager.playSound(R.raw.create_record)
        viewModelScope.launch(block = BranchingSuspendLambda(1, this, null) as suspend CoroutineScope.() -> Unit)
        return true
    }
}
