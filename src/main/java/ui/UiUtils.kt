package ui

import app.billing.model.PurchaseState

/** UI text helpers under the object name the compiled paywall callbacks call them by. */
object UiUtils {
    /** The error text sent with the subscribe-failed events for [outcome]. */
    @JvmStatic
    fun getPurchaseErrorMessage(outcome: PurchaseState): String = app.billing.model.getPurchaseErrorMessage(outcome)
}
