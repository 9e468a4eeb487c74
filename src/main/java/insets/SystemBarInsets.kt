package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** The heights of the system bars (status bar [top], navigation bar [bottom]) in dp. */
class SystemBarInsets(val top: Float, val bottom: Float) {
    companion object {
        /** The system bars of the window the composition is in. */
        val current: SystemBarInsets
            @Composable get() {
                val density = LocalDensity.current
                val bars = WindowInsets.systemBars
                return SystemBarInsets(bars.getTop(density) / density.density, bars.getBottom(density) / density.density)
            }
    }
}
