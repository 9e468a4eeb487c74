package logging

/** The app's debug log under the name the attribution listeners use. */
typealias Ln = app.util3.Logger2
