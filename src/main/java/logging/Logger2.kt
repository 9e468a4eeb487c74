package logging

/** The app's debug log under the name some files import it by. */
typealias Logger2 = app.util3.Logger2
