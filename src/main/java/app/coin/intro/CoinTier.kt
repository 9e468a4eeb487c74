package app.coin.intro

/** The three coin kinds a user collects, from the most to the least valuable. */
enum class CoinTier {
    Gold,
    Silver,
    Copper,
}
