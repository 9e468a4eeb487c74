@file:Suppress("ClassName")

package Yf

/** SegmentItem's tap (kind 2): hands the segment's [label] to [onSelect]. */
class SegmentClick(private val onSelect: Function1<Any?, Unit>, private val label: String, private val kind: Int) : () -> Unit {
    override fun invoke() = onSelect(label)
}
