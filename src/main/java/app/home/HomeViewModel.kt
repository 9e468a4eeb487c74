package app.home

/** The main screen's shared view model; some screens import it under this package. */
typealias HomeViewModel = home.HomeViewModel
