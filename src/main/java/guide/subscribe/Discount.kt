package guide.subscribe

/**
 * Discount page state of the guide paywall: PurchaseIdle while none is shown, WaitingDiscount
 * after the user waited on the paywall, CancelDiscount after the user cancelled a purchase.
 */
abstract class Discount

object PurchaseIdle : Discount() {
    override fun toString(): String = "PurchaseIdle"
}

/**
 * Style of the discount page shown after a cancelled purchase; the remote
 * "subscribe_cancel_discount" holds it.
 */
enum class CancelDiscountStyle {
    OFF,
    OFF50,
    OFF84,
    ChargeImm_50OFF,
}

/**
 * Price change style of the guide paywall; the remote "price_change_style" holds the name, and
 * None turns the price change off.
 */
enum class ReminderPhase {
    None,
}
