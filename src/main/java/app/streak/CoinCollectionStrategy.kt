/*
 * Gson model for an optional coin collection strategy with a type string.
 */
package app.streak

import com.google.gson.annotations.SerializedName

data class CoinCollectionStrategy(
    @SerializedName("coin_collection_strategy") val coinStrategy: Detail? = null
) {
    data class Detail(
        @SerializedName("type") val type: String = ""
    )
}
