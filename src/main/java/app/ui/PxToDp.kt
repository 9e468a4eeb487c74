package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** [px] pixels of the current screen as dp. */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

/** This many pixels of the current screen as dp. */
@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }
