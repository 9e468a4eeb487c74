package layoutkit

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.compose.compose

/** String resources in the compiled form. */
object TextResources {
    /** stringResource([id]). */
    @JvmStatic
    fun string(id: Int, composer: Composer): String = composer.compose { stringResource(id) }

    /** stringResource([id], *[args]). */
    @JvmStatic
    fun formatString(id: Int, args: Array<Any?>, composer: Composer): String =
        @Suppress("UNCHECKED_CAST") composer.compose { stringResource(id, *(args as Array<Any>)) }

    /**
     * [text] as an AnnotatedString, keeping the spans the premium screen sets: a strikethrough and an
     * absolute text size (in dp when the span says so, taken as sp).
     */
    @JvmStatic
    fun annotated(text: Spanned): AnnotatedString = AnnotatedString.Builder(text.toString()).apply {
        text.getSpans(0, text.length, Any::class.java).forEach { span ->
            val style = when (span) {
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                is AbsoluteSizeSpan -> SpanStyle(fontSize = span.size.sp)
                else -> null
            }
            if (style != null) addStyle(style, text.getSpanStart(span), text.getSpanEnd(span))
        }
    }.toAnnotatedString()
}
