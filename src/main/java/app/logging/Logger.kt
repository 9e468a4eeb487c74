package app.logging

/** The app's debug logger under the name the account pages use. */
typealias Logger = app.util3.Logger2
