package util

/** Counts user actions for analytics. */
object ActionCounter {
    /** Logs the action [name] as an analytics event. */
    fun onAction(name: String) = EventTracker.log(name)
}
