package billing

// The purchase outcome types under the names the compiled paywall callbacks import them by.

typealias PurchaseResult = app.billing.model.PurchaseResult

typealias PurchaseFailure = app.billing.model.PurchaseFailure

typealias PurchaseCancelled = app.billing.model.PurchaseCancelled

typealias UserCancelled = app.billing.model.UserCancelled

/** The purchase went through (bought, verified and acknowledged). */
typealias ConnectedState = app.billing.model.PurchaseSucceeded
