package logging

/**
 * The modules whose loaded data must be cleared when the user session ends (items), and other
 * pending session keys (others). kind tells the owners apart in logs.
 */
class Codec(val kind: Int) {
    val items: ArrayList<String> = ArrayList()
    val others: ArrayList<String> = ArrayList()

    /** Adds module once. */
    @Synchronized
    fun markPending(module: String) {
        if (!items.contains(module)) items.add(module)
    }
}
