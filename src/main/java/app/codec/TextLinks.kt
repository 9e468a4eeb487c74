package app.codec

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange

/** The link annotation a tap on styled text hit. */
class LinkHolder(@JvmField val item: LinkAnnotation?)

object Equality {
    /** Whether two text ranges cover the same characters. */
    @JvmStatic
    fun rangesEqual(a: TextRange, b: TextRange): Boolean = a == b
}
