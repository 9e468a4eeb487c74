package app.billing2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.billing.model.Product
import app.billing.model.PurchaseFailed
import app.billing.model.PurchaseLoading
import app.billing.model.PurchaseResult
import app.billing.model.PurchaseState
import app.billing.model.RestoreFailed
import app.billing.model.RestoreStatus
import app.billing.model.RestoreSuccess
import app.billing3.BillingManager
import app.billing5.ErrorDialogs
import app.tasks.SuspendTaskRunner
import billing.asset.LocalAssetStore
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.app.AlarmApplication
import vip.VipBillingConfig

/**
 * The app's single entry to billing. It owns the Play billing client wrapper (billingDataSource),
 * exposes per-product live data and the combined entitlement, and runs purchases and restores for
 * the paywalls, reporting to their callbacks.
 */
object BillingRepository {

    /** Billing work runs on the main thread: the client's live data are set from it. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var billingDataSource: BillingManager

    /** True once init has created the billing client. */
    val isReady: Boolean
        get() = ::billingDataSource.isInitialized

    /** True while some catalog product is owned. */
    val stateFlow = MutableStateFlow(false)

    private val entitlementObserver = Observer<Boolean> { updateState() }

    fun init(application: AlarmApplication, config: VipBillingConfig) {
        if (isReady) return
        billingDataSource = BillingManager(
            application,
            scope,
            config.fetchProductList,
            config.validator,
            config.onValidateSuccess,
            config.onConnectToGoogle,
        )
        for (liveData in billingDataSource.entitlementFlows.values) {
            liveData.observeForever(entitlementObserver)
        }
    }

    private fun updateState() {
        stateFlow.value = billingDataSource.entitlementFlows.values.any { it.value == true }
    }

    fun client(): BillingManager = billingDataSource

    fun hasActivePurchase(): Boolean = stateFlow.value

    /** Called with each validated purchase: the user owns a product from now on. */
    fun notifyPurchased() {
        stateFlow.value = true
    }

    /** Live data of the product with this store id, or null when the catalog has no such id. */
    fun productLiveData(productId: String): MutableLiveData<Product?>? =
        if (isReady) billingDataSource.productDetailsMap[productId] else null

    /** Live data telling whether the product with this store id is owned. */
    fun entitlementLiveData(productId: String): MutableLiveData<Boolean>? =
        if (isReady) billingDataSource.entitlementFlows[productId] else null

    /** Reloads the product details and the owned purchases. */
    fun refresh() {
        if (!isReady) return
        scope.launch {
            billingDataSource.refreshSubscriptions()
            billingDataSource.syncPurchaseStates()
        }
    }

    /**
     * Clears the last purchase event, so a purchase that starts now reports only its own
     * progress (no purchase state: a purchase's observer takes none from it; purchaseProduct
     * posts the one PurchaseLoading, and each posted state opens a loading dialog).
     */
    fun prepare() {
        billingDataSource.purchaseEvents.value = Unit
    }

    /**
     * Buys offerToken of productId. Each purchase state reaches onResult as a PurchaseResult for
     * productId, PurchaseLoading first, until the purchase ends.
     */
    fun purchase(onResult: (Any?) -> Any?, productId: String, activity: FragmentActivity?, offerToken: String) {
        if (activity == null) {
            onResult(PurchaseResult(PurchaseFailed("activity is null"), productId))
            return
        }
        if (!isReady) {
            onResult(PurchaseResult(PurchaseFailed("billing is not initialized"), productId))
            return
        }
        prepare()
        val events = billingDataSource.purchaseEvents
        events.observeForever(object : Observer<Any> {
            override fun onChanged(value: Any) {
                val state = value as? PurchaseState ?: return
                onResult(PurchaseResult(state, productId))
                if (state !is PurchaseLoading) {
                    events.removeObserver(this)
                }
            }
        })
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SuspendTaskRunner(activity, productId, offerToken, 1) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Restores the user's purchases: the owned store purchases are read again and validated.
     * onResult gets RestoreSuccess when a product (or, for a logged-in user, an asset) is owned
     * afterwards, RestoreFailed otherwise. A failed store query offers a retry through
     * errorDialogs.
     */
    fun restore(activity: FragmentActivity?, errorDialogs: ErrorDialogs, onResult: (Any?) -> Any?) {
        if (!isReady) {
            onResult(RestoreFailed("billing is not initialized"))
            return
        }
        scope.launch {
            val status: RestoreStatus? = restoreOnce(activity, errorDialogs, onResult)
            if (status != null) onResult(status)
        }
    }

    private suspend fun restoreOnce(
        activity: FragmentActivity?,
        errorDialogs: ErrorDialogs,
        onResult: (Any?) -> Any?,
    ): RestoreStatus? {
        if (!billingDataSource.ensureConnected()) {
            return RestoreFailed("billing not connected")
        }
        val (billingResult, purchases) = billingDataSource.queryPurchases()
        if (billingResult.responseCode != 0) {
            val reason = billingResult.debugMessage
            errorDialogs.showError(
                activity,
                reason,
                { restore(activity, errorDialogs, onResult) },
                { onResult(RestoreFailed(reason)) },
            )
            return null
        }
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (owned.isEmpty()) {
            return RestoreFailed("purchase empty")
        }
        billingDataSource.syncPurchaseStates()
        return if (hasActivePurchase() || LocalAssetStore.isSubscribed()) RestoreSuccess else RestoreFailed("purchase not verified")
    }
}
