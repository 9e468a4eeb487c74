package app.config

/** Whether the user has premium: the app's subscription state. */
typealias PremiumStatus = app.billing5.SubscriptionState
