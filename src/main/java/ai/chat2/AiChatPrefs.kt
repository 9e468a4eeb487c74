/*
 * Keeps AI chat counters in the cached "AIChat" preference store and works out the token allowance
 * from a remote subscription strategy. Until RemoteConfig reports ready, that strategy falls back
 * to a default AiTokenConfig. shouldShow and getRemainingTime reread the strategy on every call
 * and combine it with premium status.
 */
package ai.chat2

import app.billing5.SubscriptionState
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import config.RemoteConfig
import ai.chat3.AiTokenConfig
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference

object AiChatPrefs : SettingsProvider {

    /**
     * A plain in-memory field that is not backed by the preference store, unlike the delegated
     * properties below.
     */
    @JvmField
    var sessionFlag = false

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("AIChat")

    var isFirstChat by booleanPreference("isFirst", true)
    var chatTimes by longPreference("chatTimes", 0L)
    var usedTokens by longPreference("usedTokens", 0L)

    var helloTextIndex by intPreference("helloTextIndex", 0)

    fun getSubscriptionStrategy(): AiTokenConfig {
        return if (RemoteConfig.readyFlag.value == true) {
            RemoteConfig.getObject(
                AiTokenConfig::class.java,
                "issue-9koijz152",
                "subscription_token_strategy"
            )
        } else {
            AiTokenConfig()
        }
    }

    fun shouldShow(timing: String): Boolean {
        return getSubscriptionStrategy().getTiming() == timing &&
                !SubscriptionState.isPremium() &&
                !getSubscriptionStrategy().getTokenConfig().isRedeemedWithinYear()
    }

    fun getRemainingTime(): Long {

        val totalTime = if (SubscriptionState.isPremium()) {
            getSubscriptionStrategy().getTokenConfig().getLimit()
        } else {
            if (getSubscriptionStrategy().getTokenConfig().isRedeemedWithinYear()) {
                getSubscriptionStrategy().getTokenConfig().getValue()
            } else {
                // A non-premium user with no redemption this year gets zero, returned before usage
                // is subtracted.
                return 0
            }
        }


        // Example: a limit of 100 with 30 tokens used gives 70. The result goes negative if usage
        // exceeds the allowance.
        return totalTime - usedTokens
    }
}
