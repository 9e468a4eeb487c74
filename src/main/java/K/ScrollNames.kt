package K

import androidx.compose.foundation.gestures.ScrollScope

/** The scope of a running scroll (R8 `o0_2`). */
typealias o0_2 = ScrollScope

/** ScrollScope.scrollBy (R8 `a`). */
fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)
