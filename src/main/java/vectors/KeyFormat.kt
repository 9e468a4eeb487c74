package vectors

/** Item keys. */
object KeyFormat {
    /** [prefix] followed by [index]. */
    @JvmStatic
    fun concat(index: Int, prefix: String): String = prefix + index
}
