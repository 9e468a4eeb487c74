package observing

import androidx.compose.ui.Modifier

/** The empty modifier that a node chain starts from. */
object NodeDefaults {
    val empty: Modifier get() = Modifier
}

/** Something that holds a modifier chain. */
fun interface NodeHolder {
    fun node(): Modifier
}

/** A registry of observation handles. */
fun interface HandleRegistry {
    fun release(handle: ObservedScope.Handle, cause: Throwable?)
}

/** An observation scope: its owner, the observed entries and the handle that keeps it registered. */
class ObservedScope(var owner: Any?) {
    class Handle(val registry: HandleRegistry?)

    val entries: MutableList<Any?> = ArrayList()
    var handle: Handle? = null
}
