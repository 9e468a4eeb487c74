package effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.compose.compose

object ItemEffects {
    /** Runs [onAppear] once when the item enters the composition (it has scrolled into view). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onAppear(modifier: Modifier?, onAppear: () -> Any?, composer: Composer, changed: Int) {
        composer.compose { LaunchedEffect(Unit) { onAppear() } }
    }
}
