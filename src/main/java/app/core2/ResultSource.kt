package app.core2

/** Something that hands over a result when asked. */
fun interface ResultSource {
    fun result(): Any?
}
