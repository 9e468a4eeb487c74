package state

/** Whether the app finished its start-up (account and config loaded). */
object AppState {
    @Volatile
    private var ready = false

    fun setReady(value: Boolean) {
        ready = value
    }

    fun isReady(): Boolean = ready
}
