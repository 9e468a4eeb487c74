@file:Suppress("ClassName", "UNUSED_PARAMETER")

package m6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

// Scroll helpers in the R8 bag `g_2`.

/** rememberScrollState(). */
fun g_2.S(composer: Composer): ScrollState = composer.compose { rememberScrollState() }

/**
 * Modifier.horizontalScroll(state, enabled = false): [defaults] 12 leaves flingBehavior and
 * reverseScrolling to their defaults; the constant enabled argument is not in the compiled call.
 */
fun g_2.C(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.horizontalScroll(state, false)
