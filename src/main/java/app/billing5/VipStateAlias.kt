package app.billing5

/** Whether the user has the premium (VIP) subscription, under the billing package. */
typealias VipState = vip.VipState
