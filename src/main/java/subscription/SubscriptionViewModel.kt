package subscription

import subscribe.ProductViewModel

/** The in-app offer's view model (CallbackObserver kind 5 starts SuspendRunner 16 with it). */
typealias SubscriptionViewModel = ProductViewModel
