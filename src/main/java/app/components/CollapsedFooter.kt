package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose

/**
 * The foot of a collapsed video list: PagerContent kind 0 draws it under the first four videos while its
 * list is collapsed. Its first-commit body is absent; this draws a dimmed "···" (more videos follow).
 */
@Suppress("UNUSED_PARAMETER")
fun CollapsedFooter(modifier: Modifier, composer: Composer, changed: Int) {
    composer.compose { Text("···", modifier.padding(bottom = 8.dp), color = Color.Gray, fontSize = 20.sp) }
}
