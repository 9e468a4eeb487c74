package app.habit3

/** A default click callback (kind 18: ExpandableRow's onClick when none is given), which does nothing. */
class DefaultClickLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
