/*
 * Holds the pair of billing products, offered and original, that a DisplayStyle selects from
 * remote config, and exposes them as a StateFlow. For the ViewModel's lifetime it keeps each
 * product's LiveData from BillingRepository observed. The init block attaches skuObserver to each
 * non-empty product id's LiveData whenever products emits. onCleared detaches it through
 * observeProducts, which reads only the current value.
 */
package subscribe

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.billing2.BillingRepository
import app.lambdas.SkuInfoWrapper
import guide.subscribe.toSkuItemInfo
import app.subscription.DisplayStyle
import app.subscription.InappProductConfig
import app.subscription.SubscribeInappDefinition
import config.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductViewModel(
    private val style: DisplayStyle,
) : ViewModel() {
    /**
     * The value is recomputed on every read, because the getter queries RemoteConfig each time.
     */
    val definition: InappProductConfig get() = style.definition
    /**
     * The first read fixes the initial pair: skuInfo comes from getProduct and subSkuInfo from
     * getOriginalProduct.
     */
    val products by lazy { MutableStateFlow(SkuInfoWrapper(definition.getProduct().toSkuItemInfo(), definition.getOriginalProduct().toSkuItemInfo())) }
    val pendingProducts: StateFlow<SkuInfoWrapper> by lazy { products }

    // Keeps the LiveData of each shown product active while registered
    private val skuObserver = Observer<Any?> { }

    init {
        // Every emission, including the initial one, attaches skuObserver; ids that are empty or
        // have no LiveData are skipped.
        products.asLiveData().observeForever { wrapper ->
            listOf(wrapper.skuInfo.productId, wrapper.subSkuInfo.productId).filter { it.isNotEmpty() }
                .mapNotNull { BillingRepository.productLiveData(it) }.forEach {
                    it.observeForever(skuObserver)
                }
        }
    }

    fun observeProducts() {
        // Only the ids of the current value are detached, not those of earlier emissions.
        val value = (products as StateFlow<SkuInfoWrapper>).value
        listOf(value.skuInfo.productId, value.subSkuInfo.productId).filter { it.isNotEmpty() }
            .mapNotNull { BillingRepository.productLiveData(it) }.forEach {
                it.removeObserver(skuObserver)
            }
    }

    override fun onCleared() {
        observeProducts()
    }

    /**
     * Each style reads the same remote-config object and picks a different field from it.
     */
    private val DisplayStyle.definition: InappProductConfig
        get() = when (this) {
            DisplayStyle.TimeLimit -> RemoteConfig.getObject(
                SubscribeInappDefinition::class.java, "issue-8qebn7nsg", "iap_definition"
            ).timeLimit
            DisplayStyle.NewComer -> RemoteConfig.getObject(
                SubscribeInappDefinition::class.java, "issue-8qebn7nsg", "iap_definition"
            ).newComer50Off
            DisplayStyle.Gift -> RemoteConfig.getObject(
                SubscribeInappDefinition::class.java, "issue-8qebn7nsg", "iap_definition"
            ).gift
        }
}
