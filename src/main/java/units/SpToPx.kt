package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

/** [value] sp in pixels at the current density and font scale. */
@Composable
fun spToPx(value: Number): Float = with(LocalDensity.current) { value.toFloat().sp.toPx() }
