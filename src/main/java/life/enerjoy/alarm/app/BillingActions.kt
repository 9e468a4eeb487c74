package life.enerjoy.alarm.app

/**
 * Billing reactions AlarmApplication registers; kind 24 hears the app's user id (CustomIdManager)
 * and keeps it as the account id purchases are made for.
 */
class BillingActions(@JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(userId: String) {
        purchaseUserId = userId
    }

    companion object {
        /** The account id given to purchases; empty until the user id is known. */
        @Volatile
        @JvmStatic
        var purchaseUserId: String = ""
    }
}
