package app.sync3

/** The sets of debug options; DEFAULT is the one a start selects (StartupTaskSupplier 2). */
enum class DebugFlags { DEFAULT }

/** The debug options in use: [select] chooses the set, [selected] is the chosen one. */
object DebugSettings {
    var selected: DebugFlags = DebugFlags.DEFAULT
        private set

    fun select(flags: DebugFlags) {
        selected = flags
    }
}
