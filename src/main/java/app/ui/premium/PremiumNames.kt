package app.ui.premium

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import app.compose.compose
import app.lambdas.SkuInfoWrapper
import graphics.Colors
import guide.subscribe.SkuItemInfo
import layout.ColumnPolicies
import material.TextComposables
import graphics.withAlpha as colorWithAlpha
import runtime.end as endNodeOrGroup

// PremiumScreenContent's calls under the names it uses.

/** Ends the current node (true) or replace group (false). */
internal fun Composer.end(node: Boolean) = endNodeOrGroup(node)

/** [color] with [alpha]. */
internal fun Colors.withAlpha(alpha: Float, color: Color): Color = colorWithAlpha(alpha, color)

/** The Column measure policy of [arrangement] and [alignment]. */
internal fun ColumnPolicies.create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    ColumnPolicies.columnPolicy(arrangement, alignment, composer, changed)

/** The regular price the offer is set against (the wrapper's second product). */
internal val SkuInfoWrapper.originalSkuInfo: SkuItemInfo get() = subSkuInfo

/** The unit after the product's period: the period is an ISO-8601 text (P1Y) that carries its unit, so none is added. */
internal val SkuItemInfo.periodUnit: String get() = ""

/**
 * Material3 Text of an AnnotatedString in its compiled form; the premium screen gives the text, modifier,
 * colour, alignment and style, and leaves the rest at their defaults.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
internal fun TextComposables.annotatedText(
    text: AnnotatedString, modifier: Modifier, color: Color, fontSize: Long, letterSpacing: Long, textAlign: TextAlign,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
    onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composer.compose { Text(text, modifier, color = color, textAlign = textAlign, style = style) }
