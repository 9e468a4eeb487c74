package app.state

/** The home screen's state holder; `BaseAppState.isReady` is whether the main screen is shown. */
typealias BaseAppState = home.HomeViewModel
