package offsets

/** The start offset of a slide-in: kind 6 starts one full height below (the content slides up into place). */
class OffsetLambda(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(fullHeight: Any?): Any? = fullHeight as Int
}
