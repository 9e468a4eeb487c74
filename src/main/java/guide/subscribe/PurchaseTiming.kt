package guide.subscribe

/**
 * Which discount page of the guide paywall a purchase starts from; value is sent as the "Timing"
 * of the subscribe events.
 */
enum class PurchaseTiming(val value: String) {
    Waiting("Waiting"),
    Cancel("Cancel"),
}
