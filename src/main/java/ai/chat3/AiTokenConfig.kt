package ai.chat3

import app.billing5.SubscriptionState
import com.google.gson.annotations.SerializedName

/**
 * Remote config "subscription_token_strategy": when the AI chat offers a subscription ([timing])
 * and how many tokens a subscriber or a recent redemption may use ([tokenConfig]).
 */
data class AiTokenConfig(
    @SerializedName("timing")
    private val timing: String = "",
    @SerializedName("token_config")
    private val tokenConfig: TokenConfig = TokenConfig(),
) {
    fun getTiming(): String = timing

    fun getTokenConfig(): TokenConfig = tokenConfig

    data class TokenConfig(
        /** Tokens of a subscriber. */
        @SerializedName("limit")
        private val limit: Long = 100_000L,
        /** Tokens of a user who redeemed a code within the last year. */
        @SerializedName("value")
        private val value: Long = 20_000L,
    ) {
        fun getLimit(): Long = limit

        fun getValue(): Long = value

        fun isRedeemedWithinYear(): Boolean = SubscriptionState.isRedeemedWithinYear()
    }
}
