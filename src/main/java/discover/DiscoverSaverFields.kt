@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package discover

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent

// The fields DiscoverLambda's save lambdas (kinds 23 to 29, copies of ui-text's Savers) read, under
// their R8 names.

/** A URL link's styles. */
val LinkAnnotation.Url.a: TextLinkStyles? get() = styles

/** A URL link's url. */
val LinkAnnotation.Url.b: String get() = url

/** A clickable link's tag. */
val LinkAnnotation.Clickable.a: String get() = tag

/** A clickable link's styles. */
val LinkAnnotation.Clickable.b: TextLinkStyles? get() = styles

/** The decoration's line mask. */
val TextDecoration.a: Int get() = mask

/** The horizontal scale. */
val TextGeometricTransform.a: Float get() = scaleX

/** The horizontal skew. */
val TextGeometricTransform.b: Float get() = skewX

/** The first line's indent (packed TextUnit). */
val TextIndent.a: Long get() = firstLine.packedValue

/** The other lines' indent (packed TextUnit). */
val TextIndent.b: Long get() = restLine.packedValue

/** The weight (1..1000). */
val FontWeight.a: Int get() = weight

/** The shift as a fraction of the font size. */
val BaselineShift.a: Float get() = multiplier
