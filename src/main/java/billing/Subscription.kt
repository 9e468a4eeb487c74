package billing

import app.billing5.SubscriptionState

/** The user's subscription. */
object Subscription {
    /** Whether the user has premium. */
    fun isActive(): Boolean = SubscriptionState.isPremium()
}
