package app.billing5

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * A typeface request of Compose text (the font resolver's request: family, weight, style,
 * synthesis and the resource loader's cache key), as a library-copy branch of
 * app.datastore.DispatchLambda (kind 18) names it.
 */
data class RecordRequest(
    val fontFamily: FontFamily?,
    val source: FontWeight,
    val kind: FontStyle,
    val mode: FontSynthesis,
    val cacheKey: Any?,
)

/** Resolves the typeface of [request] (FontFamily.Resolver.resolve). */
fun FontFamily.Resolver.load(request: RecordRequest) =
    resolve(request.fontFamily, request.source, request.kind, request.mode)
