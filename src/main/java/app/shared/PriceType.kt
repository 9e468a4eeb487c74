package app.shared

/**
 * How many price options the guide paywall's bottom section shows; the remote "sub_type" holds
 * the name.
 */
enum class PriceType {
    Three_Price,
    Two_Price,
}
