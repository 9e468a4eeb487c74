package app.lambdas

import androidx.lifecycle.ViewModel
import app.subscription.DisplayStyle
import app.subscription.SubscribeInappDefinition
import config.RemoteConfig
import guide.subscribe.toSkuItemInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The prices an in-app offer shows for its [style]: [uiState] holds the offered product and the
 * original one it is compared with; [buildState] reads them again from the remote product config.
 */
class PricingViewModel(private val style: DisplayStyle = DisplayStyle.TimeLimit) : ViewModel() {
    private val state = MutableStateFlow(buildState(null))

    fun uiState(): MutableStateFlow<SkuInfoWrapper> = state

    /** The offer's products as configured now ([previous] is not needed: the config is read again). */
    fun buildState(previous: Any?): SkuInfoWrapper {
        val all = RemoteConfig.getObject(SubscribeInappDefinition::class.java, "issue-8qebn7nsg", "iap_definition")
        val definition = when (style) {
            DisplayStyle.TimeLimit -> all.timeLimit
            DisplayStyle.NewComer -> all.newComer50Off
            DisplayStyle.Gift -> all.gift
        }
        return SkuInfoWrapper(definition.getProduct().toSkuItemInfo(), definition.getOriginalProduct().toSkuItemInfo())
    }
}
