@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lowered

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/*
 * Composable calls in the compiled form the lowered lambdas make: the composer, the changed flags
 * and the default-argument mask (bit i set = parameter i takes its default) come last. A file
 * imports each by name next to the Compose function of the same name; the overload with the
 * composer is then the one that applies. Each runs the real composable on the given composer.
 */

/** painterResource(id) */
@Suppress("UNUSED_PARAMETER")
fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
    composer.compose { androidx.compose.ui.res.painterResource(id) }

/** stringResource(id) */
fun stringResource(id: Int, composer: Composer): String =
    composer.compose { androidx.compose.ui.res.stringResource(id) }

/** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
@Suppress("UNUSED_PARAMETER")
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.compose {
    androidx.compose.foundation.Image(
        painter,
        contentDescription,
        modifier ?: Modifier,
        alignment ?: Alignment.Center,
        contentScale ?: ContentScale.Fit,
        if (defaults and 32 != 0) DefaultAlpha else alpha,
        colorFilter,
    )
}

/**
 * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
 * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) with its
 * defaults (color, sizes and spacings 0 = unspecified; overflow 0 = clip; softWrap default true,
 * maxLines 0 = unbounded, minLines 0 = 1).
 */
@Suppress("UNUSED_PARAMETER")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composer.compose {
    androidx.compose.material3.Text(
        text,
        modifier ?: Modifier,
        if (defaults and 4 != 0 || color == 0L) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
        TextUnit(fontSize),
        fontStyle,
        fontWeight,
        fontFamily,
        TextUnit(letterSpacing),
        textDecoration,
        textAlign,
        TextUnit(lineHeight),
        if (defaults and 2048 != 0 || overflow == 0) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
        if (defaults and 4096 != 0) true else softWrap,
        if (defaults and 8192 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
        if (defaults and 16384 != 0 || minLines <= 0) 1 else minLines,
        null as ((TextLayoutResult) -> Unit)?,
        style ?: TextStyle.Default,
    )
}

/** Text with a Color (Color's packed value) for the compiled calls that pass one. */
fun Text(
    text: String,
    modifier: Modifier?,
    color: androidx.compose.ui.graphics.Color,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = Text(
    text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
)

/** Text with the font size as a TextUnit, for the compiled calls that pass one. */
fun Text(
    text: String,
    modifier: Modifier?,
    color: androidx.compose.ui.graphics.Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = Text(
    text, modifier, color.value.toLong(), fontSize.packedValue, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1,
    defaults,
)

/** Box(modifier): a box with no content. */
@Suppress("UNUSED_PARAMETER")
fun Box(modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { androidx.compose.foundation.layout.Box(modifier) }

/** LaunchedEffect(key, block) */
fun LaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
    composer.compose { androidx.compose.runtime.LaunchedEffect(key, block) }

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
@Suppress("UNUSED_PARAMETER")
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int,
): MeasurePolicy = composer.compose { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
@Suppress("UNUSED_PARAMETER")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = composer.compose { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
