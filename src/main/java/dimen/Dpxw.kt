package dimen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.dimens.scaledDp

/** This many dp of the 375 dp wide design, scaled to the screen width. */
val Int.dpxw: Dp
    @Composable get() = scaledDp(this, 375)
