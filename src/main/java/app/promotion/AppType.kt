package app.promotion

/**
 * The partner apps a cross promotion can offer.
 */
enum class AppType {
    JustFIT,
    IntermittentFasting,
    Shuteye,
    Enerjoy,
}
