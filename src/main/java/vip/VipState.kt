package vip

import app.billing5.SubscriptionState

/** Whether the user has the premium (VIP) subscription. */
object VipState {
    fun isVip(): Boolean = SubscriptionState.isPremium()
}
