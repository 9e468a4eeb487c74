package guide.subscribe

import config.RemoteConfig

data class CancelDiscount(val style: CancelDiscountStyle) : Discount() {

    // Style is taken from the remote config, falling back to OFF for unknown values
    constructor() : this(
        when (RemoteConfig.getString(
            "issue-8q1yzotl5", "subscribe_cancel_discount", "OFF"
        )) {
            "OFF" -> CancelDiscountStyle.OFF
            "50OFF" -> CancelDiscountStyle.OFF50
            "84OFF" -> CancelDiscountStyle.OFF84
            "ChargeImm_50OFF" -> CancelDiscountStyle.ChargeImm_50OFF
            else -> {
                // Any other value, including a different casing of a listed string, falls back to
                // OFF.
                CancelDiscountStyle.OFF
            }
        }
    )

}
