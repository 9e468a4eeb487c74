package app.habit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.compose.compose
import app.graphics.Color2
import app.resources.StringResources
import app.ui.lambdas.TextComposable

// Names the merged composable lambda app.habit.ScreenContentLambda calls, mapped onto Compose and the
// app's helpers.

/** stringResource(id) in the compiled call form. */
@Suppress("UnusedReceiverParameter")
fun StringResources.stringResource(id: Int, composer: Composer): String = composer.compose { androidx.compose.ui.res.stringResource(id) }

/** The text colour on the page surface. */
@Suppress("UnusedReceiverParameter")
val Color2.onSurface: Color get() = Color(0xFF1C1B1F)

/** Material3 Text in its compiled form (TextComposable.text). */
@Suppress("UnusedReceiverParameter")
fun TextComposable.Text(
    text: String,
    modifier: Modifier?,
    color: Any?,
    fontSize: Any?,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Any?,
    textDecoration: TextDecoration?,
    textAlign: Any?,
    lineHeight: Any?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = TextComposable.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
)

/** Ends the node (true) or the replaceable group (false) the lowered body opened last. */
@Suppress("DEPRECATION")
fun Composer.endReplaceableGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceableGroup()
}
