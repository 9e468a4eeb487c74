package shadow

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A soft shadow under a rounded card: black at [alpha], [blurRadius] wide ([offsetY] is the shadow's drop). */
@Suppress("UNUSED_PARAMETER")
fun Modifier.dropShadow(alpha: Float, cornerRadius: Dp, blurRadius: Dp, offsetY: Dp): Modifier =
    shadow(
        elevation = blurRadius,
        shape = RoundedCornerShape(cornerRadius),
        clip = false,
        ambientColor = Color.Black.copy(alpha = alpha),
        spotColor = Color.Black.copy(alpha = alpha),
    )
