/*
 * Holds the state of a subscription guide paywall: the pricing style in force, the SKUs that fill
 * the price area, and the loading, discount and duration values the screen observes. Pricing
 * starts from resolvePricing on remote config. Each new priceInfo value, whether from
 * updatePricing or delayTiming, passes through the init observer into buildSkusInfo, which
 * replaces the value in the lazily created repository flow. onCleared detaches the product
 * listener and cancels the stored job.
 */
package app.lambdas

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.core.GsonHolder
import app.json.toMap
import app.shared.GuideSubscribeBottomConfig
import app.shared.GuideSubscribeChangedConfig
import app.shared.GuideSubscribeConfig
import app.shared.SharedCache
import app.lazyholder.GuideSubscribeModel
import app.lazyholder.GuideSubscribePurchase
import app.lazyholder.SharedHolder
import guide.subscribe.Discount as GuideState
import guide.subscribe.PurchaseIdle
import guide.subscribe.toSkuItemInfo
import app.shared.PriceType
import app.style.CompareMode
import debug.DebugFlags
import app.base.GuideAction
import app.base.SubscribeLoadingState
import app.billing2.BillingRepository
import app.billing5.ProductCatalog
import app.util3.Logger2
import com.google.gson.reflect.TypeToken
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import guide.subscribe.WaitingDiscount
import app.switchmap.GuideSubscribeViewModel.WaitingDiscountTagStyle
import org.json.JSONObject
import java.util.ArrayList

class GuideSubscribeViewModel : ViewModel() {

    /** Holder of the page-wide helpers the compiled callbacks call on the class. */
    companion object

    var purchase: GuideSubscribePurchase? = null

    var isPurchasing = false

    var isLoaded = false

    var isTimingActive: Boolean = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancels the coroutine held in job, then clears the field, so calling this again does
     * nothing.
     */
    fun cancelJob() {
        job?.cancel()
        job = null
    }

    override fun onCleared() {
        if (DebugFlags.enabled) {
            Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d("onCleared")
        }
        // Removes the listener from every product live data before the stored job is cancelled.
        observeAll()
        cancelJob()
    }

    /**
     * 远程配置的sku +  SharedCache的sku,总数按照远程配置要求数量
     */
    fun buildSkusInfo(skuInfo: GuideSubscribeModel?): SkusInfo {
        // A null argument falls back to the current priceInfo value. The init observer passes the
        // new model explicitly, while the listener and the repository's first build pass null.
        val skuInfoParam: GuideSubscribeModel = skuInfo ?: priceInfo.value
        if (DebugFlags.enabled) {
            Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d("buildSkusInfo")
        }
        val targetSkuList: ArrayList<SkuInfoWrapper> = arrayListOf()


        // Each price list detail becomes one wrapper, with both its productId and subProductId
        // looked up as aliases in ProductCatalog.
        targetSkuList.addAll(skuInfoParam.bottomConfig.details.priceList.map { detail ->
            val skuConfig = ProductCatalog.findByAlias(detail.productId).toSkuItemInfo()
            val subSkuConfig = ProductCatalog.findByAlias(detail.subProductId).toSkuItemInfo()
            SkuInfoWrapper(skuInfo = skuConfig, subSkuInfo = subSkuConfig)
        })

        // 远程配置要求多少即展示多少
        val sharedCacheTarget: Int = when (skuInfoParam.bottomConfig.priceType
            ?.let {
                return@let try {
                    return@let PriceType.valueOf(it)
                } catch (e: Exception) {
                    return@let PriceType.Three_Price
                }
            } ?: PriceType.Three_Price) {
            PriceType.Three_Price -> {
                3
            }

            PriceType.Two_Price -> {
                2
            }
        }
        // This only tops up the list. A price list already at or above the target is kept whole,
        // not trimmed. For example, Two_Price with one configured detail gives a takeCount of 1.
        if (targetSkuList.size < sharedCacheTarget) {
            if (DebugFlags.enabled) {
                Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d("Shared Cache")
            }
            // 使用 take() 获取所需数量，如果不够则获取全部
            val takeCount = sharedCacheTarget - targetSkuList.size

            // take returns fewer items when the cache is short. With a target of 3, one configured
            // detail and one cached entry, the result holds 2 price SKUs.
            targetSkuList.addAll(
                SharedCache.cache.value.take(takeCount).map { discountTimingConfigX ->
                    val skuInfo = ProductCatalog.findByAlias(discountTimingConfigX.productId)
                        .toSkuItemInfo()
                    val subSkuInfo = ProductCatalog.findByAlias(discountTimingConfigX.subProductId)
                        .toSkuItemInfo()
                    SkuInfoWrapper(skuInfo = skuInfo, subSkuInfo = subSkuInfo)
                })
        }

        // 取消/等待时机使用的 SKU 配置
        if (DebugFlags.enabled) {
            Logger2.forTag(GuideSubscribeChangedConfig::class.java.simpleName).d("Cancel And Waiting: $targetSkuList")
        }
        // Reads the changed style from the same remote section as the original style. Its cancel
        // and waiting discount pages each supply a product alias and a sub-product alias for the
        // two wrappers below.
        val changedSkuInfo = RemoteConfig.getObject(
            GuideSubscribeChangedConfig::class.java,
            "issue-93wmm9qtg",
            "changed_iap_style"
        )

        // 取消时机
        if (DebugFlags.enabled) {
            Logger2.forTag(GuideSubscribeChangedConfig::class.java.simpleName).d("Cancel: $changedSkuInfo")
        }
        val cancelSkuInfo = SkuInfoWrapper(
            skuInfo = ProductCatalog.findByAlias(changedSkuInfo.cancelTimingConfig.discountPageConfig.productId)
                .toSkuItemInfo(),
            subSkuInfo = ProductCatalog.findByAlias(changedSkuInfo.cancelTimingConfig.discountPageConfig.subProductId)
                .toSkuItemInfo()
        )

        // 等待时机
        val waitingSkuInfo = SkuInfoWrapper(
            skuInfo = ProductCatalog.findByAlias(changedSkuInfo.waitingTimingConfig.discountPageConfig.productId)
                .toSkuItemInfo(),
            subSkuInfo = ProductCatalog.findByAlias(changedSkuInfo.waitingTimingConfig.discountPageConfig.subProductId)
                .toSkuItemInfo()
        )

        return SkusInfo(
            priceSkus = targetSkuList,
            cancelTimingSku = cancelSkuInfo,
            waitingTimingSku = waitingSkuInfo
        )
    }

    /**
     * The initial value comes from resolvePricing(null), meaning the remote original style, or the
     * SharedHolder default when no bottom definition applies or parsing fails.
     */
    private val priceInfo: MutableStateFlow<GuideSubscribeModel> = MutableStateFlow(
        resolvePricing(null)
    )
    val priceInfoFlow: StateFlow<GuideSubscribeModel> = priceInfo.asStateFlow()

    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Lazy, so the first buildSkusInfo(null) runs only on first access, after priceInfo has a
     * value. Later, the init observer and the listener each replace the flow's value with a
     * freshly built SkusInfo.
     */
    private val repository = lazy {
        MutableStateFlow(
            buildSkusInfo(null)
        )
    }

    /**
     * Read-only view of the same flow the repository holds, so it sees every rebuild.
     */
    val skusInfoFlow = lazy {
        getRepository().asStateFlow()
    }

    /**
     * Seeded once with the repository's cancel SKU at first access. Later repository rebuilds do
     * not write to this flow in the code here.
     */
    val cancelTimingSkuState = lazy {
        MutableStateFlow(getRepository().value.cancelTimingSku)
    }

    /**
     * Seeded once with the waiting SKU in the same way, and likewise not refreshed by rebuilds.
     */
    val waitingTimingSkuState = lazy {
        MutableStateFlow(getRepository().value.waitingTimingSku)
    }

    /**
     * Written only by showProgress. The default SubscribeLoadingState is its starting value.
     */
    private val timingState: MutableStateFlow<SubscribeLoadingState> =
        MutableStateFlow(
            SubscribeLoadingState()
        )
    val timingFlow: StateFlow<SubscribeLoadingState> = timingState.asStateFlow()

    /**
     * Starts as PurchaseIdle. delayTiming switches it to a WaitingDiscount state.
     */
    private val optionState: MutableStateFlow<GuideState> = MutableStateFlow(PurchaseIdle)
    val optionFlow: StateFlow<GuideState> = optionState.asStateFlow()

    /**
     * applyTiming resets this to 0.
     */
    private val durationState: MutableStateFlow<Long> = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = durationState.asStateFlow()

    /**
     * 获取订阅信息仓库
     */
    fun getRepository(): MutableStateFlow<SkusInfo> {
        return repository.value
    }

    var job: Job? = null


    /**
     * Passing null makes each rebuild use whatever priceInfo holds at that moment. observeAll
     * detaches this observer.
     */
    private val listener = Observer<Any?> {
        // 商品详情更新后重新构建 SKU 信息
        repository.value.value = buildSkusInfo(null)
    }

    init {
        // 价格配置变化时重新构建 SKU 信息
        priceInfo.asLiveData().distinctUntilChanged().observeForever { pricing ->
            repository.value.value = buildSkusInfo(pricing)
        }
    }

    /**
     * 移除所有 SKU 商品详情上的监听
     */
    fun observeAll() {
        // Flattens every SKU id in the current SkusInfo. Empty ids are skipped, and ids without
        // live data are dropped by mapNotNull, so removeObserver runs only on live data that
        // exist.
        SubscribeAnalytics.flattenSkuIds(repository.value.value)
            .filter {
                return@filter it.isNotEmpty()
            }
            .mapNotNull { productId ->
                BillingRepository.productLiveData(productId)
            }.forEach {
                it.removeObserver(listener)
            }
    }

    fun updatePricing(config: GuideSubscribeConfig) {
        // The assignment runs inside viewModelScope, so it is dropped once the ViewModel is
        // cleared. Otherwise, it triggers the init observer and a repository rebuild.
        viewModelScope.launch {
            priceInfo.value = resolvePricing(config)
        }
    }

    /**
     * Shows or hides the purchase loading state; with showFreeDays the loading dialog mentions the
     * free trial of freeDays days.
     */
    fun showProgress(isLoading: Boolean, showFreeDays: Boolean, freeDays: Int) {
        // Days are passed only when showFreeDays is set. For example, (true, false, 7) gives a
        // loading state with 0 days.
        timingState.value = SubscribeLoadingState(isLoading, if (showFreeDays) freeDays else 0)
    }

    /**
     * Waiting timing: after the configured trigger time on the paywall, the changed paywall style
     * applies and the waiting discount page shows.
     */
    suspend fun delayTiming(config: GuideSubscribeChangedConfig) {
        val waiting = config.waitingTimingConfig
        // triggerTime is taken as seconds, so 5 waits 5000 ms. If the calling coroutine is
        // cancelled during the delay, none of the state changes below happen.
        delay((waiting.triggerTime * 1000).toLong())
        isTimingActive = true
        // The changed pricing from the waiting config flows through the init observer into a
        // rebuilt repository.
        priceInfo.value = resolvePricing(waiting.changedConfig)
        // The discount page's style is mapped through WaitingDiscountTagStyle.of to tag the
        // waiting state.
        optionState.value = WaitingDiscount(WaitingDiscountTagStyle.of(waiting.discountPageConfig.style))
    }

    fun applyTiming(timing: GuideAction) {
        viewModelScope.launch {
            // Whatever action is passed, the duration is reset to 0 inside viewModelScope.
            durationState.value = 0L
        }
    }

    fun resolvePricing(initialConfig: GuideSubscribeConfig?): GuideSubscribeModel = try {
        if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d("resolvePricing: $initialConfig"
        )

        // A config supplied by the caller takes precedence. Only a null argument reads the remote
        // original style.
        val config = initialConfig ?: RemoteConfig.getObject(
            GuideSubscribeConfig::class.java,
            "issue-93wmm9qtg",
            "original_iap_style"
        ).also {
            if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d(
                """
                RemoteConfig:
                $it
                """.trimIndent(),
            )
        }

        // The empty default means a missing remote key leads to the SharedHolder default below.
        val bottomDefinition = RemoteConfig.getString(
            "issue-93wmm9qtg",
            "bottom_price_definition",
            ""
        )

        if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d(
            """
        RemoteConfig:
        bottom_price_definition: $bottomDefinition
        """.trimIndent()
        )

        if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d(
            """
            RemoteConfig:
            bottom_definition_key: ${config.bottomDefinitionKey}
            """
        )

        // Both the definition and the key must be non-empty. Otherwise, the SharedHolder default
        // model is returned.
        if (bottomDefinition.isNotEmpty() && config.bottomDefinitionKey.isNotEmpty()) {
            // JSONObject throws on malformed text, and the outer catch turns that into the default
            // model.
            val bottomDefinitionMap = JSONObject(bottomDefinition).toMap()
            val bottomItem: String? =
                GsonHolder.gson.toJson(bottomDefinitionMap[config.bottomDefinitionKey])

            var bottomConfig = GuideSubscribeBottomConfig()
            if (!bottomItem.isNullOrBlank()) {
                try {
                    GsonHolder.gson.fromJson<GuideSubscribeBottomConfig?>(
                        bottomItem,
                        object : TypeToken<GuideSubscribeBottomConfig?>() {}.type
                    )?.let { bottomConfig = it }
                } catch (e: Exception) {
                    // 解析失败时保留默认配置
                }
            }

            if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d(
                """
                详情：
                $bottomConfig
            """.trimIndent()
            )

            GuideSubscribeModel(
                topStyle = try {
                    // A null topContentStyle becomes Compare. An unknown name makes valueOf throw,
                    // and the catch also picks Compare.
                    CompareMode.valueOf(
                        config.topContentStyle ?: CompareMode.Compare.name
                    )
                } catch (e: Exception) {
                    CompareMode.Compare
                },
                bottomConfig = bottomConfig
            )
        } else {
            // 使用默认配置
            SharedHolder.shared.value
        }
    } catch (e: Exception) {
        // Any exception from the steps above returns the SharedHolder default instead of
        // propagating, so the priceInfo initializer gets a model even on bad config.
        if (DebugFlags.enabled) Logger2.forTag(GuideSubscribeConfig::class.java.simpleName).d(
            """
                Error while parsing JSON: ${e.message}
                Error: ${e.message}
            """
        )
        // 异常时使用默认配置
        SharedHolder.shared.value
    }
}
