@file:Suppress("ClassName")

package j0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.ui.lambdas.TextComposable

/** Material3 TextKt: b = Text(String, ...) in its compiled form (see TextComposable.text). */
object z1_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposable.text(
        text ?: "", modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}
