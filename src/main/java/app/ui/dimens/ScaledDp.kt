package app.ui.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A size designed for a screen [baseScreenWidth] dp wide, scaled to this screen's width: 16 designed
 * on 360 gives about 18.3 dp on a 412 dp wide screen.
 */
@Composable
fun scaledDp(value: Number, baseScreenWidth: Number = 360f): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    return (screenWidth * value.toFloat() / baseScreenWidth.toFloat()).dp
}
