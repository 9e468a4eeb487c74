package dimen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** [value] dp of the 360 dp wide design, scaled to the screen width (app.ui.dimens.scaledDp). */
@Composable
fun scaledDp(value: Number): Dp = app.ui.dimens.scaledDp(value)
