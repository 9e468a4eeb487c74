/*
 * Reads and writes currency balances through a DAO returned by two settable lambdas, and holds two
 * LiveData counters that start at 0. `balanceOf` adds up the matching records. `saveRecord`
 * inserts a record, stamps `UpdateTimePrefs`, then starts a background refresh.
 */
package asset.currency

import androidx.lifecycle.MutableLiveData
import app.currency.CurrencyDao
import app.ui.callbacks.StartupTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord

object CurrencyStore {

    /**
     * Both lambdas must be set before any DAO call, or Kotlin throws
     * `UninitializedPropertyAccessException`. A result that is not a `CurrencyDao` throws
     * `ClassCastException`.
     */
    lateinit var daoCallBack: () -> Any?
    lateinit var actionDaoCallBack: () -> Any?

    val diamondCount = MutableLiveData(0)
    val lotteryTicketCount = MutableLiveData(0)

    private val scope = CoroutineScope(Dispatchers.IO)

    fun balanceOf(assetType: String): Int {
        // Records worth 5 and 3 give 8, and no records give 0.
        return (daoCallBack.invoke() as CurrencyDao).findAllByName(assetType).sumOf { it.value }
    }

    fun saveRecord(currencyRecord: CurrencyRecord) {
        // The new record keeps the stored version for this id and type, or 0 when none exists.
        val existing = (daoCallBack.invoke() as CurrencyDao).findByCodes(currencyRecord.assetId, currencyRecord.assetType)
        (actionDaoCallBack.invoke() as CurrencyDao).insert(
            CurrencyRecord(
                value = currencyRecord.value,
                version = existing?.version ?: 0,
                assetId = currencyRecord.assetId,
                assetType = currencyRecord.assetType,
                activityName = currencyRecord.activityName
            )
        )
        UpdateTimePrefs.lastUpdateTime = System.currentTimeMillis()
        scheduleRefresh()
    }

    fun scheduleRefresh() {
        // Runs on the IO dispatcher, so `saveRecord` returns before the task finishes.
        scope.launch {
            StartupTask(24).run()
        }
    }
}
