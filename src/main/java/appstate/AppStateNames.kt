package appstate

/** Observers of app-wide changes. */
object AppEvents {
    @JvmField
    val changes: MutableList<Any?> = ArrayList()
}

/** The key of a list row ([kind] picks it). */
class KeyProvider(val kind: Int)
