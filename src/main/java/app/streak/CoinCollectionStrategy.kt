package app.streak

import V9.b

/**
 * A config without coin_collection_strategy leaves coinStrategy null, not a default Detail.
 */
data class CoinCollectionStrategy(
    @b("coin_collection_strategy") val coinStrategy: Detail? = null
) {
    data class Detail(
        @b("type") val type: String = ""
    )
}
