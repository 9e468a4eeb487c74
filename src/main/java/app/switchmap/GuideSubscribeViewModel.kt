/*
 * Holds the paywall state for the guide subscription screen as flows: the selected billing period,
 * a local price-change flag, the derived price info, the purchase state and the loading state.
 * Products come from a remote-config catalog, and buildPriceInfo picks one SKU per period from the
 * price-change and discount-SKU flags. A change to selectedPlan reaches an observer registered in
 * init, which rebuilds priceInfo. Init may also start a delayed waiting-discount job, which
 * cancelPurchase stops, and it observes each catalog product's LiveData. onCleared removes those
 * product observers.
 */
package app.switchmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import animation.CallbackObserver
import app.base.SubscribeLoadingState
import app.billing2.BillingRepository
import app.billing5.ProductCatalog
import app.lazyholder.BillingPeriod
import app.lazyholder.GuideSubscribePurchase
import app.util3.Logger2
import app.billing.model.Product
import config.RemoteConfig
import debug.DebugFlags
import guide.subscribe.Discount
import guide.subscribe.GuideProductConfig
import guide.subscribe.PurchaseIdle
import guide.subscribe.ReminderPhase
import guide.subscribe.SkusInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import guide.subscribe.toSkuItemInfo
import androidx.lifecycle.Observer

class GuideSubscribeViewModel : ViewModel() {
    private val skuCatalog = RemoteConfig.getObject(
        GuideProductConfig::class.java,
        "issue-8q1yzotl5",
        "product_id"
    )
    /**
     * A single instance is added to every product LiveData and later removed. removeObserver
     * matches by instance, so it must be the same object.
     */
    private val stateObserver = CallbackObserver(this, 11)
    val selectedPlan: MutableStateFlow<BillingPeriod> = MutableStateFlow(BillingPeriod.Year)
    var planDetails: GuideSubscribePurchase? = null
    private var purchaseJob: Job? = null
    val priceChangeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The initial price info is built during construction, so skuCatalog and priceChangeEnabled
     * must stay declared above this line, because buildPriceInfo reads them.
     */
    val priceInfo: MutableStateFlow<SkusInfo> = MutableStateFlow(buildPriceInfo(BillingPeriod.Year))
    var purchasing: Boolean = false
    val selectedPlanLiveData: StateFlow<BillingPeriod> = selectedPlan.asStateFlow()
    val priceChangeEnabledLiveData: StateFlow<Boolean> = priceChangeEnabled.asStateFlow()
    val priceInfoLiveData: StateFlow<SkusInfo> = priceInfo.asStateFlow()
    val purchaseState = MutableStateFlow<Discount>(PurchaseIdle)
    val loadingState = MutableStateFlow(SubscribeLoadingState())
    var useDiscountSku: Boolean = false

    init {
        // Maps the remote string the same way as WaitingDiscountTagStyle.of. A missing or unknown
        // value gives OFF, and then no job starts.
        val waitingDiscount = when (RemoteConfig.getString("issue-8q1yzotl5", "waiting_discount", "OFF")) {
            "OFF" -> WaitingDiscountTagStyle.OFF
            "50OFF" -> WaitingDiscountTagStyle.SpecialOffer
            "ChargeImm_50OFF" -> WaitingDiscountTagStyle.ChargeImm_SpecialOffer
            "ChargeImm_OneTimeOffer" -> WaitingDiscountTagStyle.ChargeImm_OneTimeOffer
            "OneTimeOffer" -> WaitingDiscountTagStyle.OneTimeOffer
            else -> WaitingDiscountTagStyle.OFF
        }
        if (waitingDiscount != WaitingDiscountTagStyle.OFF) {
            // The job is kept so cancelPurchase can stop it. It is set to null once the lambda
            // returns, which marks it as finished.
            purchaseJob = viewModelScope.launch {
                // after the remote delay the waiting discount page (first-commit DispatchingSuspendLambda 7)
                motivation.DispatchingSuspendLambda(7, this@GuideSubscribeViewModel, waitingDiscount)(this)
                purchaseJob = null
            }
        }
        // Recompute prices whenever the selected plan changes
        val plansLiveData = selectedPlan.asLiveData().distinctUntilChanged()
        // observeForever needs no lifecycle owner. distinctUntilChanged drops a repeat of the same
        // period, so selecting Year twice rebuilds the prices only once.
        plansLiveData.observeForever(Observer<BillingPeriod?> { newValue ->
            viewModelScope.launch {
                updatePriceInfoForPlan(this@GuideSubscribeViewModel, newValue)
            }
        })
        // Only month, quarter, year and the catalog discount product are observed; the month and
        // quarter discount variants are not.
        val allProducts = listOf(
            skuCatalog.getMonth(),
            skuCatalog.getQuarter(),
            skuCatalog.getYear(),
            skuCatalog.getDiscount()
        )
        val liveDataList = ArrayList<LiveData<*>>()
        for (product in allProducts) {
            if (DebugFlags.isEnabled) {
                Logger2.logger
                val n = product.alias
            }
            val repo = BillingRepository.productLiveData(product.productId)
            // A product with no LiveData in the repository is skipped rather than failing.
            if (repo != null) {
                liveDataList.add(repo)
            }
        }
        for (live in liveDataList) {
            live.observeForever(stateObserver)
        }
    }

    override fun onCleared() {
        if (DebugFlags.isEnabled) {
            Logger2.logger
        }
        // The list is rebuilt exactly as in init, so each observer added there is found and
        // removed here.
        val allProducts = listOf(
            skuCatalog.getMonth(),
            skuCatalog.getQuarter(),
            skuCatalog.getYear(),
            skuCatalog.getDiscount()
        )
        val liveDataList = ArrayList<LiveData<*>>()
        for (product in allProducts) {
            val repo = BillingRepository.productLiveData(product.productId)
            if (repo != null) {
                liveDataList.add(repo)
            }
        }
        for (live in liveDataList) {
            live.removeObserver(stateObserver)
        }
    }

    /**
     * A second call does nothing because the job is already null.
     */
    fun cancelPurchase() {
        purchaseJob?.cancel(null)
        purchaseJob = null
    }

    /**
     * With price change active, each period maps to its discount variant. For example, Quarter
     * with the flag on gives getQuarterDiscount, and Year or any other period falls to getDiscount
     * or getYear.
     */
    fun skuForPlan(plan: BillingPeriod): Product {
        val flag = isPriceChangeEnabled()
        return when (plan) {
            BillingPeriod.Month -> {
                if (flag) skuCatalog.getMonthDiscount() else skuCatalog.getMonth()
            }
            BillingPeriod.Quarter -> {
                if (flag) skuCatalog.getQuarterDiscount() else skuCatalog.getQuarter()
            }
            else -> {
                if (flag) skuCatalog.getDiscount() else skuCatalog.getYear()
            }
        }
    }

    /**
     * Resolves every SKU up front and then chooses the selected one. For example, with
     * useDiscountSku true, plan Year selects the "1year19-p" info and any other plan selects the
     * "1month12-p" month info. With it false, plan Quarter selects the quarter SKU from
     * skuForPlan.
     */
    fun buildPriceInfo(plan: BillingPeriod): SkusInfo {
        val monthInfo = if (useDiscountSku) {
            ProductCatalog.findByAlias("1month12-p").toSkuItemInfo()
        } else {
            skuForPlan(BillingPeriod.Month).toSkuItemInfo()
        }
        val quarterInfo = skuForPlan(BillingPeriod.Quarter).toSkuItemInfo()
        val yearInfo = skuForPlan(BillingPeriod.Year).toSkuItemInfo()
        val discountInfo = skuCatalog.getDiscount().toSkuItemInfo()
        val specialYearInfo = skuCatalog.getYear().toSkuItemInfo()
        val influencerMonthInfo = ProductCatalog.findByAlias("1year19-p").toSkuItemInfo()
        val influencerYearInfo = ProductCatalog.findByAlias("7f1year39-p").toSkuItemInfo()
        if (DebugFlags.isEnabled) {
            Logger2.logger
        }
        // In discount-SKU mode only the fixed aliased SKUs are offered
        val usedSkuInfo = when {
            useDiscountSku -> {
                when (plan) {
                    BillingPeriod.Year -> influencerMonthInfo
                    else -> monthInfo
                }
            }
            else -> {
                when (plan) {
                    BillingPeriod.Month -> monthInfo
                    BillingPeriod.Quarter -> quarterInfo
                    else -> yearInfo
                }
            }
        }
        return SkusInfo(
            selectedSkuItemInfo = usedSkuInfo,
            monthSkuItemInfo = monthInfo,
            quarterSkuItemInfo = quarterInfo,
            yearSkuItemInfo = yearInfo,
            discountSkuItemInfo = discountInfo,
            originalYearSkuItemInfo = specialYearInfo,
            influencerDiscountInfo = influencerMonthInfo,
            influencerYearInfo = influencerYearInfo
        )
    }

    /**
     * Both conditions must hold: the remote style must name a ReminderPhase other than None, and
     * the local flag must be true. A string that is not a ReminderPhase name makes valueOf throw,
     * which is caught here as None.
     */
    fun isPriceChangeEnabled(): Boolean {
        val greyTest = RemoteConfig.getString("issue-8q1yzotl5", "price_change_style", "None")
        val reminderPhase = try {
            if (greyTest != null) ReminderPhase.valueOf(greyTest) else ReminderPhase.None
        } catch (ex: Exception) {
            ReminderPhase.None
        }
        return reminderPhase != ReminderPhase.None && priceChangeEnabled.value
    }

    /**
     * Style of the discount page shown after waiting on the paywall; the remote "waiting_discount"
     * holds it.
     */
    enum class WaitingDiscountTagStyle {
        OFF,
        SpecialOffer,
        ChargeImm_SpecialOffer,
        ChargeImm_OneTimeOffer,
        OneTimeOffer,
        ;

        companion object {
            /** The style for a remote value; unknown values give OFF. */
            fun of(value: String): WaitingDiscountTagStyle = when (value) {
                "50OFF" -> SpecialOffer
                "ChargeImm_50OFF" -> ChargeImm_SpecialOffer
                "ChargeImm_OneTimeOffer" -> ChargeImm_OneTimeOffer
                "OneTimeOffer" -> OneTimeOffer
                else -> OFF
            }
        }
    }

    /**
     * Emitting to a MutableStateFlow does not suspend, and a value equal to the current one is not
     * delivered again.
     */
    fun postPurchaseState(state: Discount) {
        viewModelScope.launch {
            purchaseState.emit(state)
        }
    }

    /**
     * The emitted period reaches the observer registered in init, which then rebuilds priceInfo.
     */
    fun selectPlan(selectPlan: BillingPeriod) {
        viewModelScope.launch {
            setSelectedPlan(this@GuideSubscribeViewModel, selectPlan)
        }
    }
}
