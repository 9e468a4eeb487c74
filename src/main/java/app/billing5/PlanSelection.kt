package app.billing5

/**
 * How SubscriptionState decides premium: NotSet follows login, purchase and redeem state; the other
 * two fix the result (premium or free), e.g. for testing.
 */
enum class PlanSelection {
    NotSet,
    ForceSubscribe,
    ForceNotSubscribe,
}
