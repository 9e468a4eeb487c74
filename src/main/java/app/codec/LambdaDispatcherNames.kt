@file:Suppress("ClassName", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.codec

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

// Compose ui-text's text savers under the R8 names that the restore lambdas of LambdaDispatcher
// (kinds 0 to 6, a library copy of ui-text's SaversKt) use. The build saves text with the real
// SaversKt; these names only let the copy compile and restore what the real savers save.

/** A Saver's restore function under the field names the compiled savers have (b and c). */
val Saver<*, *>.b: Function1<Any?, Any?>
    get() = { value -> (this as Saver<Any?, Any>).restore(value!!) }

/** A Saver's restore function. */
val Saver<*, *>.c: Function1<Any?, Any?> get() = b

/** A restore function of a saver that ui-text keeps private. */
class RestoreFunction(private val restore: (Any?) -> Any?) {
    val b: Function1<Any?, Any?> get() = restore
    val c: Function1<Any?, Any?> get() = restore
}

/** ui-text's private savers, as restore functions (the LambdaDispatcher kinds that restore them). */
object E_2 {
    /** PlatformParagraphStyle (kind 4). */
    @JvmField
    val a = RestoreFunction(LambdaDispatcher(4))

    /** LineBreak (kind 5). */
    @JvmField
    val b_3 = RestoreFunction(LambdaDispatcher(5))

    /** TextMotion (kind 6). */
    @JvmField
    val c = RestoreFunction(LambdaDispatcher(6))
}

/** A ParagraphStyle from its compiled (packed) fields. */
fun paragraphStyle(
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
): ParagraphStyle = ParagraphStyle(
    TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle,
    lineHeightStyle, LineBreak(lineBreak), Hyphens(hyphens), textMotion,
)

/** A SpanStyle from its compiled (packed) fields; [defaultsMask] is the compiled default mask. */
fun spanStyle(
    color: ULong,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: ULong,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
): SpanStyle = SpanStyle(
    Color(color), TextUnit(fontSize), fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    TextUnit(letterSpacing), baselineShift, textGeometricTransform, localeList, Color(background), textDecoration, shadow,
)
