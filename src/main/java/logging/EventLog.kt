package logging

/** The app's event log (the debug logger). */
object EventLog {
    val logger: app.util3.Logger2.Log
        get() = app.util3.Logger2.instance
}
