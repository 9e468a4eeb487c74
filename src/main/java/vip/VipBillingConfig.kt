package vip

import app.billing2.SwitchFunction1
import app.billing2.SwitchSupplier

/**
 * What the billing client needs from the app: the product list, the purchase validator to use
 * (null selects the local signature check), what to do with each validated purchase and what to
 * do once the store is connected.
 */
class VipBillingConfig(
    val fetchProductList: SwitchSupplier,
    val validator: SwitchSupplier,
    val onValidateSuccess: SwitchFunction1,
    val onConnectToGoogle: SwitchSupplier,
) {
    companion object {
        /**
         * Logged-in users validate through the server (SwitchSupplier 3), a validated purchase is
         * reported and logged (SwitchFunction1 3), and a connection refreshes the products and
         * purchases (SwitchSupplier 4).
         */
        @JvmField
        val DEFAULT = VipBillingConfig(
            fetchProductList = SwitchSupplier(2),
            validator = SwitchSupplier(3),
            onValidateSuccess = SwitchFunction1(3),
            onConnectToGoogle = SwitchSupplier(4),
        )
    }
}
