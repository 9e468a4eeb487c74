/*
 * Wraps the Play Billing client for subscription products and publishes per-product details,
 * per-product ownership and purchase outcomes as LiveData. Construction builds the client, seeds
 * both maps from ProductCatalog, and then refreshes details and syncs ownership in one coroutine.
 * A purchase runs through purchaseProduct, which picks an old subscription token to replace and
 * hands off to launchPurchaseFlow. The result comes back through onPurchasesUpdated, which goes to
 * processPurchases, then validatePurchases (verifier, onValidateSuccess callback) and finally
 * acknowledgePurchases. purchaseProduct, refreshSubscriptions, syncPurchaseStates and
 * processPurchases each wait on ensureConnected first, and lastSubscriptionCheck throttles
 * refreshSubscriptions.
 */
package app.billing3

import app.billing2.SwitchFunction1
import app.billing2.SwitchSupplier
import app.billing4.PurchaseValidator
import app.billing4.PurchaseVerifier
import app.billing5.ProductCatalog
import app.time.ServerTimeSync
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import life.enerjoy.alarm.app.AlarmApplication
import app.billing.model.Product
import app.billing.model.ProductNotFound
import app.billing.model.EmptyOfferToken
import app.billing.model.PurchaseCancelled
import app.billing.model.BillingDisconnected
import app.billing.model.UserCancelled
import app.billing.model.BillingError
import app.billing.model.ItemAlreadyOwned
import app.billing.model.PurchaseFailed
import app.billing.model.PurchaseLoading
import app.billing.model.PurchaseNotVerified
import app.billing.model.PurchaseSucceeded

/**
 * The class is its own purchases and connection listener, so onPurchasesUpdated and
 * onBillingSetupFinished receive every client callback; validator is invoked for an optional
 * PurchaseValidator, onValidateSuccess once per verified purchase, and onConnectToGoogle after a
 * successful setup.
 */
class BillingManager(
    context: AlarmApplication,
    private val coroutineScope: CoroutineScope,
    fetchProductList: SwitchSupplier,
    private val validator: SwitchSupplier,
    private val onValidateSuccess: SwitchFunction1,
    private val onConnectToGoogle: SwitchSupplier
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val billingClient: BillingClient
    /**
     * Keyed by productId; each value starts as the catalog entry, and refreshSubscriptions
     * replaces it with a copy carrying the fetched ProductDetails.
     */
    val productDetailsMap = mutableMapOf<String, MutableLiveData<Product?>>()
    /**
     * Entries hold no value until syncPurchaseStates sets each one to true or false, so null means
     * ownership is not yet known.
     */
    val entitlementFlows = mutableMapOf<String, MutableLiveData<Boolean>>()

    val queryEvents = MutableLiveData<Any>()
    /**
     * Written with value =, which LiveData permits only on the main thread, so every path that
     * posts here, including coroutines on coroutineScope, has to run there.
     */
    val purchaseEvents = MutableLiveData<Any>()

    /**
     * Server time in milliseconds of the last details refresh; 0 means none, which lets the next
     * refresh pass the throttle.
     */
    private var lastSubscriptionCheck = 0L

    init {
        val builder = BillingClient.newBuilder(context)
        builder.setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()

        billingClient = builder.build()

        // Both loops read the same catalog, so a duplicated productId just overwrites its earlier
        // entry.
        for (offer in ProductCatalog.getProducts()) {
            productDetailsMap[offer.productId] = MutableLiveData<Product?>(offer)
        }

        for (offer in ProductCatalog.getProducts()) {
            entitlementFlows[offer.productId] = MutableLiveData()
        }

        // Runs in sequence inside one coroutine, so product details are requested before ownership
        // is synced and any unacknowledged purchases are validated.
        coroutineScope.launch {
            refreshSubscriptions()
            syncPurchaseStates()
        }
    }

    /**
     * Acknowledges all purchases in parallel and returns only those acknowledged now with code 0;
     * already-acknowledged ones are left out. For example, three inputs with one already
     * acknowledged and one failing return one.
     */
    suspend fun acknowledgePurchases(purchases: List<Purchase>): List<Purchase> {
        val unacknowledged = purchases.filter { !it.isAcknowledged }
        val tasks = unacknowledged.map { purchase ->
            coroutineScope.async {
                suspendCancellableCoroutine<Purchase?> { cont ->
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // The callback resumes the coroutine exactly once; cancelling the coroutine
                    // does not withdraw the request already sent.
                    billingClient.acknowledgePurchase(params) { result ->
                        cont.resume(if (result.responseCode == 0) purchase else null)
                    }
                }
            }
        }
        val results = tasks.awaitAll()
        return results.filterNotNull()
    }

    suspend fun ensureConnected(): Boolean {
        // State 2 is the library's CONNECTED state.
        if (billingClient.connectionState == 2) return true

        // A connection is started only from the DISCONNECTED state; in a connecting state the
        // method just waits, and a swallowed start failure ends in the timeout.
        if (billingClient.connectionState == 0) {
            try {
                billingClient.startConnection(this)
            } catch (e: Exception) {
            }
        }

        var connected = false
        try {
            // Waits until the client reports that it is ready.
            withTimeout(5000L) {
                // Polls every 100 ms, so the 5000 ms limit allows about 50 checks before giving
                // up.
                while (!billingClient.isReady) {
                    delay(100L)
                }
                connected = true
            }
        } catch (e: TimeoutCancellationException) {
        }

        // Stays false when the timeout fired, because the assignment inside the block is never
        // reached.
        return connected
    }

    /**
     * Each early exit posts its own event. A non-zero launch code is posted as BillingError,
     * while success is reported later through onPurchasesUpdated.
     */
    private fun launchPurchaseFlow(activity: Activity, product: Product, planOffr: String, userId: String, oldPlanId: String?) {
        val ch = purchaseEvents
        try {
            val offerToken = planOffr
            val productItem = product.details
            if (productItem == null) {
                ch.value = ProductNotFound
                return
            }
            if (offerToken.isEmpty()) {
                ch.value = EmptyOfferToken
                return
            }
            if (!billingClient.isReady) {
                ch.value = BillingDisconnected
                return
            }

            val paramBundle = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productItem)
                .setOfferToken(offerToken)
                .build()
            val builder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(paramBundle))

            builder.setObfuscatedAccountId(userId)
            // A non-null oldPlanId is sent as the old purchase token, turning the flow into a
            // replacement of that subscription.
            if (oldPlanId != null) {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPlanId)
                        .build()
                )
            }

            // Code 0 here only means the purchase screen was shown; the outcome arrives later in
            // onPurchasesUpdated.
            val result = billingClient.launchBillingFlow(activity, builder.build())

            if (result.responseCode != 0) {
                ch.value = BillingError(result.responseCode)
            }
            return
        } catch (e: Exception) {
        }
        // Reached only when a step above threw, because every other path returns first.
        ch.value = PurchaseCancelled
    }

    suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        offerToken: String,
        userId: String
    ) {
        // Loading is posted first, so observers see it before any failure event from the checks
        // below.
        purchaseEvents.value = PurchaseLoading

        if (!ensureConnected()) {
            val ch = purchaseEvents
            ch.value = BillingDisconnected
            return
        }

        val prod = productDetailsMap[productId]?.value
        if (prod == null) {
            val ch = purchaseEvents
            ch.value = PurchaseFailed("product with productId = $productId is null!")
            return
        }

        // If the catalog holds only this product, there is nothing it could replace, so the
        // purchase starts as new without querying owned purchases.
        val allOffers = ProductCatalog.getProducts().map { it.productId }
        val otherOffers = allOffers.filter { it != productId }.toSet()

        if (otherOffers.isEmpty()) {
            launchPurchaseFlow(activity, prod, offerToken, userId, null)
            return
        }

        // If this query fails, activeOffers stays empty and the purchase proceeds as a new
        // subscription.
        val (queryResult, purchases) = queryPurchases()
        val activeOffers = mutableSetOf<Purchase>()

        if (queryResult.responseCode == 0) {
            for (purchase in purchases) {
                val purchaseProductIds = purchase.products
                // Only purchases that contain some other catalog product count; an existing
                // purchase of the same productId does not.
                val intersection = otherOffers.intersect(purchaseProductIds).filterNotNull()
                if (intersection.isNotEmpty()) {
                    activeOffers.add(purchase)
                }
            }
        }

        // Example: catalog {A, B}, buying B while owning A gives one match, and A's token is
        // passed as the old token; owning two other products ends in PurchaseFailed.
        when (activeOffers.size) {
            0 -> {
                launchPurchaseFlow(activity, prod, offerToken, userId, null)
            }
            1 -> {
                val existingToken = activeOffers.first().purchaseToken
                launchPurchaseFlow(activity, prod, offerToken, userId, existingToken)
            }
            else -> {
                val ch = purchaseEvents
                ch.value = PurchaseFailed("toUpgradeSubscriptionsPurchaseSet has more than 1 purchase: ${activeOffers.size}")
                return
            }
        }
    }

    /**
     * A failed setup is ignored here; ensureConnected reports it to callers by timing out.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            onConnectToGoogle.invoke()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> {
                // A success code with a null or empty purchase list is reported as
                // PurchaseCancelled.
                if (purchases != null && purchases.isNotEmpty()) {
                    coroutineScope.launch {
                        processPurchases(purchases)
                    }
                } else {
                    val ch = purchaseEvents
                    ch.value = PurchaseCancelled
                }
            }
            1 -> {
                val ch = purchaseEvents
                ch.value = UserCancelled
            }
            7 -> {
                val ch = purchaseEvents
                ch.value = ItemAlreadyOwned
            }
            // Code 5 posts the same BillingError as the else branch.
            5 -> {
                val ch = purchaseEvents
                ch.value = BillingError(billingResult.responseCode)
            }
            else -> {
                val ch = purchaseEvents
                ch.value = BillingError(billingResult.responseCode)
            }
        }
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): Pair<BillingResult, List<ProductDetails>> {
        return suspendCancellableCoroutine { cont ->
            billingClient.queryProductDetailsAsync(params) { result, detailsResult ->
                cont.resume(result to detailsResult.productDetailsList)
            }
        }
    }

    /**
     * Only subscription purchases are returned, so one-time products never show up in ownership or
     * upgrade checks.
     */
    suspend fun queryPurchases(): Pair<BillingResult, List<Purchase>> {
        return suspendCancellableCoroutine { cont ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                cont.resume(result to purchases)
            }
        }
    }

    /**
     * Returns true only when details were fetched and merged; a throttled, disconnected or failed
     * call returns false.
     */
    suspend fun refreshSubscriptions(): Boolean {
        if (!ensureConnected()) return false

        // Product details are refreshed at most once every three hours.
        if (ServerTimeSync.currentTime() - lastSubscriptionCheck < 10800000L) return false

        val products = ProductCatalog.getProducts()
        if (products.isEmpty()) return false

        val (result, productInfoList) = try {
            val productList = products.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // Stamped before the query, so a second call made while it is still running is
            // throttled instead of repeating it.
            lastSubscriptionCheck = ServerTimeSync.currentTime()
            queryProductDetails(params)
        } catch (e: Exception) {
            return false
        } catch (e: Error) {
            return false
        }

        // Resetting to 0 lets the next call retry at once instead of waiting three hours.
        if (result.responseCode != 0 || productInfoList.isEmpty()) {
            lastSubscriptionCheck = 0
            return false
        }

        for (info in productInfoList) {
            val productId = info.productId
            // Ids the catalog does not hold, or entries whose value is null, are skipped.
            val liveData = productDetailsMap[productId] ?: continue
            val product = liveData.value ?: continue
            liveData.value = product.copy(details = info)
        }

        lastSubscriptionCheck = ServerTimeSync.currentTime()
        return true
    }

    suspend fun syncPurchaseStates() {
        if (!ensureConnected()) return

        val (result, purchases) = queryPurchases()
        if (result.responseCode != 0) return

        val productIds = ProductCatalog.getProducts().map { it.productId }
        // Only PURCHASED purchases grant ownership. Example: catalog {A, B}, with A purchased and
        // B pending, leaves A true and B false.
        val ownedProductIds = purchases.asSequence()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { it.products }
            .flatten()
            .filterNotNull()
            .toSet()
        val activeProductIds = ownedProductIds.intersect(productIds)

        for (productId in activeProductIds) {
            entitlementFlows[productId]?.let {
                // LiveData notifies observers on every set, so values are written only when they
                // change.
                if (it.value != true) {
                    it.value = true
                }
            }
        }

        // Every catalog product not found active is set to false, including entries that had no
        // value before.
        for ((productId, livedata) in entitlementFlows) {
            if (!activeProductIds.contains(productId)) {
                if (livedata.value != false) {
                    livedata.value = false
                }
            }
        }

        // The result is discarded; this step only acknowledges purchases that were left
        // unacknowledged.
        validatePurchases(purchases)
    }

    suspend fun validatePurchases(purchases: List<Purchase>): List<Purchase> {
        if (purchases.isEmpty()) return emptyList()

        // Pending purchases are excluded, so they are neither verified nor acknowledged until they
        // complete.
        val unacknowledged = purchases.filter { !it.isAcknowledged && it.purchaseState != Purchase.PurchaseState.PENDING }
        if (unacknowledged.isEmpty()) return emptyList()

        // When the supplier yields null, the PurchaseVerifier object is used as the verifier.
        val verifier = (validator.invoke() as PurchaseValidator?) ?: PurchaseVerifier
        val verified = verifier.verifyPurchases(ArrayList(unacknowledged))

        if (verified.isEmpty()) return emptyList()

        // The callback runs before acknowledgement, so it fires even for purchases whose
        // acknowledgement later fails.
        for (purchase in verified) {
            onValidateSuccess.invoke(purchase)
        }

        return acknowledgePurchases(verified)
    }

    /**
     * Nothing happens on disconnect; the client is built with automatic reconnection, and
     * ensureConnected restarts a disconnected client.
     */
    override fun onBillingServiceDisconnected() {
    }

    /**
     * Outcome events: PurchaseSucceeded if at least one purchase was acknowledged now, otherwise
     * PurchaseNotVerified with the full input list. A purchase that arrives already acknowledged
     * therefore ends as PurchaseNotVerified.
     */
    private suspend fun processPurchases(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            purchaseEvents.value = PurchaseCancelled
            return
        }
        purchaseEvents.value = PurchaseLoading

        if (!ensureConnected()) {
            purchaseEvents.value = BillingDisconnected
            return
        }

        val validated = validatePurchases(purchases)
        if (validated.isNotEmpty()) {
            purchaseEvents.value = PurchaseSucceeded
        } else {
            purchaseEvents.value = PurchaseNotVerified(purchases)
        }
    }
}
