package app.streak

import com.google.gson.annotations.SerializedName

/**
 * The remote config "coin_collection_strategy" (issue-9n3rjephx): which coin collection strategy the
 * task-complete flow uses. An absent strategy means the default one.
 */
data class CoinCollectionConfig(
    @SerializedName("strategy") val strategy: Strategy? = null,
) {
    fun getCoinStrategy(): Strategy? = strategy

    data class Strategy(
        /** e.g. "goldsilverbronze". */
        @SerializedName("type") val type: String? = null,
    )
}
