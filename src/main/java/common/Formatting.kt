package common

/** Text formatting of labels. */
object Formatting {
    /** The label as shown. */
    fun resolve(label: String): String = label
}
