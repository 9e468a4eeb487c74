package controls

/** Asked before a switch changes: false keeps it as it is. */
fun interface SwitchGuard {
    fun allow(): Boolean
}
