@file:Suppress("ClassName", "UNUSED_PARAMETER")

package m6

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

// Window-insets helpers in the R8 bag `g_2`.

/** The navigation bars' insets (WindowInsets.navigationBars). */
fun g_2.S(composer: Composer): WindowInsets = composer.compose { WindowInsets.navigationBars }

/** Modifier.windowInsetsPadding(insets). */
fun g_2.C(modifier: Modifier, insets: WindowInsets, defaults: Int): Modifier = modifier.windowInsetsPadding(insets)
