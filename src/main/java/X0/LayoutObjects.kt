@file:Suppress("ClassName")

package X0

import androidx.compose.ui.layout.ContentScale

/** The Layout composable's compiled form (R8 `h0_2`; `a` is in app.ui.callbacks). */
object h0_2

/** ContentScale (R8 `i_2`): [a] Crop. */
object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
