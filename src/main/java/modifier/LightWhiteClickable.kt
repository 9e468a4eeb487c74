package modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A tap target whose press shows inside its rounded (6 dp) corners. */
fun Modifier.lightWhiteBackground6Clickable(onClick: () -> Unit): Modifier =
    clip(RoundedCornerShape(6.dp)).clickable(onClick = onClick)
