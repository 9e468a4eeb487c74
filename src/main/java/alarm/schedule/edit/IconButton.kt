package alarm.schedule.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifier.clickableArea
import coil.compose.AsyncImage

/**
 * One icon of the icon page (IconRowItems): the icon ([url]; [fileName] is its small asset) on a disc,
 * tinted and ringed in the habit's [color] when [selected]; a tap runs [onClick].
 */
@Composable
fun IconButton(color: Color, onClick: () -> Unit, selected: Boolean, fileName: String, url: String) {
    Box(
        modifier = Modifier.size(48.dp)
            .background(if (selected) color.copy(alpha = 0.2f) else Color.Black.copy(alpha = 0.04f), CircleShape)
            .border(if (selected) 2.dp else 0.dp, if (selected) color else Color.Transparent, CircleShape)
            .clickableArea { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(model = url, contentDescription = fileName, modifier = Modifier.fillMaxSize().padding(8.dp))
    }
}
