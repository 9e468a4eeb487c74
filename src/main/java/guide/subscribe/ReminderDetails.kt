package guide.subscribe

/**
 * Choices of the guide paywall's remote "price_content" key (the influencer flow sends
 * Influencer_TwoPricePlan).
 */
enum class ReminderDetails {
    Default,
    Influencer_TwoPricePlan,
}
