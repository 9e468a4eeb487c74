package app.base

/**
 * What the user did on the guide paywall that ends a waiting or discount timing.
 */
enum class GuideAction {
    Cancel,
    Close,
}
