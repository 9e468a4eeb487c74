package iap

/** The subscription guide's view model (GuideSubscribeViewModel). */
typealias IapViewModel = app.lambdas.GuideSubscribeViewModel
