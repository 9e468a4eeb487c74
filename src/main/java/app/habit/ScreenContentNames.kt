package app.habit

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.compose
import app.graphics.Color2
import app.resources.StringResources

// Names the merged composable lambda app.habit.ScreenContentLambda calls, mapped onto Compose and the
// app's helpers.

/** stringResource(id) in the compiled call form. */
@Suppress("UnusedReceiverParameter")
fun StringResources.stringResource(id: Int, composer: Composer): String = composer.compose { androidx.compose.ui.res.stringResource(id) }

/** The text colour on the page surface. */
@Suppress("UnusedReceiverParameter")
val Color2.onSurface: Color get() = Color(0xFF1C1B1F)

/** Ends the node (true) or the replaceable group (false) the lowered body opened last. */
@Suppress("DEPRECATION")
fun Composer.endReplaceableGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceableGroup()
}
