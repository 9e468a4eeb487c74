@file:Suppress("ClassName", "UNUSED_PARAMETER")

package m6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import app.compose.compose

// Scroll helpers in the R8 bag `g_2`.

/** rememberScrollState(). */
fun g_2.S(composer: Composer): ScrollState = composer.compose { rememberScrollState() }
