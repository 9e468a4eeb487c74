package logging

/** The debug log, as the sync probe (MultiStepCoroutine kinds 28/29) names it. */
object Logs {
    @JvmStatic
    val logger: app.util3.Logger2.Log
        get() = app.util3.Logger2.instance
}
