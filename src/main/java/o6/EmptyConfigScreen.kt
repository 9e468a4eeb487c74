package o6

import app.compose.compose
import androidx.compose.ui.Modifier

/**
 * The compiled call of a composable that the restart branch ContentLambda 26 re-runs; nothing
 * in the first commit shows its content or creates that branch, so it lays out its modifier only.
 */
fun emptyConfigScreen(modifier: Modifier, config: config.AppConfig, onFirst: () -> Unit, onSecond: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.compose { androidx.compose.foundation.layout.Box(modifier) }
