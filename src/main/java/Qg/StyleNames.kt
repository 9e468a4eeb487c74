@file:Suppress("ClassName")

package Qg

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** The app's text styles (R8 bag): e = the caption style. */
object b {
    @JvmField
    val e: TextStyle = AppTextStyles.caption
}
