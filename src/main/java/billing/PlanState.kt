package billing

/** How premium is decided (follow the purchase state, or forced either way): SubscriptionState's plan state. */
typealias PlanState = app.billing5.PlanSelection
