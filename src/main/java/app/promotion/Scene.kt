package app.promotion

/**
 * Where a cross promotion is shown; trackingName goes into the promotion link (af_ad) and the
 * show records of PromotionManager are kept per scene name.
 */
enum class Scene(val trackingName: String) {
    AppOpen("AppOpen"),
    LibraryOpen("LibraryOpen"),
    LibraryBanner("LibraryBanner"),
    RoutineDone("RoutineDone"),
    DiscoverParagraph("DiscoverParagraph"),
}
