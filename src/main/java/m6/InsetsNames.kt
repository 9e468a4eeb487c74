package m6

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import app.compose.compose

/** rememberScrollState(). */
fun rememberScrollState(composer: Composer): ScrollState = composer.compose { androidx.compose.foundation.rememberScrollState() }
