package js

/** The app's debug log; enabled tells whether debug logging is on. */
typealias Logger = app.util3.Logger2
