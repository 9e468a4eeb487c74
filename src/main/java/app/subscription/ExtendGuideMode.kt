package app.subscription

/**
 * What follows the guide paywall; introduction is the remote "extendguide_introduction" value
 * that selects the mode.
 */
enum class ExtendGuideMode(val introduction: String) {
    OFF("OFF"),
    Video("Video"),
    OfferPage("OfferPage"),
}
