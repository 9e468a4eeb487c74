package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role

/** The app's button: [content] centred on the area [modifier] gives (its size, shape and colour); a tap runs [onClick]. */
@Composable
fun AppButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier.clickable(role = Role.Button, onClick = onClick), contentAlignment = Alignment.Center, content = content)

/** [px] pixels of the current screen in dp, as a number. */
@Composable
fun pxToDp(px: Int): Float = px / LocalDensity.current.density
