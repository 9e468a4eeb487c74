package richtext

/** Text with styled ranges: its plain [value] and the ranges that cover a span. */
interface StyledText {
    val value: String
    fun rangesAt(start: Int, end: Int): List<*>
}

/** A range [start]..[end] of text carrying [item] (a style or an annotation) and a [tag]. */
data class StyledRange(val item: Any?, val start: Int, val end: Int, val tag: String = "")

/** A packed text range (start and end in one Long). */
class TextRanges(@JvmField val packed: Long) {
    companion object {
        fun start(range: Long): Int = (range shr 32).toInt()
        fun end(range: Long): Int = (range and 0xffffffffL).toInt()
        fun isCollapsed(range: Long): Boolean = start(range) == end(range)
        fun min(range: Long): Int = minOf(start(range), end(range))
        fun max(range: Long): Int = maxOf(start(range), end(range))
    }
}

/** A span style in its compiled default-argument form ([mask]: the defaulted arguments). */
@Suppress("UNUSED_PARAMETER")
class TextSpanStyle(
    val color: Long, val fontSize: Long, val fontWeight: Any?, val fontStyle: Any?, val fontSynthesis: Any?,
    val fontFamily: Any?, val fontFeatureSettings: Any?, val letterSpacing: Long, val baselineShift: Any?,
    val textGeometricTransform: Any?, val localeList: Any?, val background: Long, val textDecoration: Any?,
    val shadow: Any?, mask: Int,
)

/** Paints laid-out paragraphs onto a canvas. */
object ParagraphPainter {
    fun paintWithBrush(
        paragraphs: List<*>, canvas: paint.CanvasHandle, brush: Any, alpha: Float, shadow: Any, decoration: Any, drawStyle: Any,
    ) = paragraphs.forEach { (it as PaintableParagraph).paint(canvas, brush, alpha, shadow, decoration, drawStyle) }

    fun paintWithColor(
        paragraphs: List<*>, canvas: paint.CanvasHandle, color: Long, shadow: Any, decoration: Any, drawStyle: Any,
    ) = paragraphs.forEach { (it as PaintableParagraph).paint(canvas, color, shadow, decoration, drawStyle) }
}

/** A laid-out paragraph that paints itself. */
interface PaintableParagraph {
    fun paint(canvas: paint.CanvasHandle, brush: Any, alpha: Float, shadow: Any, decoration: Any, drawStyle: Any)
    fun paint(canvas: paint.CanvasHandle, color: Long, shadow: Any, decoration: Any, drawStyle: Any)
}
