@file:Suppress("ClassName")

package Qg

import androidx.compose.ui.graphics.Color

/** The app's colours (R8 bag), in the compiled packed-Long form: b = white. */
object a_2 {
    @JvmField
    val b: Long = Color.White.value.toLong()
}
