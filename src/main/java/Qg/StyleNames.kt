@file:Suppress("ClassName")

package Qg

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles
import androidx.compose.ui.text.font.FontFamily

/** The app's text styles (R8 bag): e = the caption style. */
object b {
    @JvmField
    val e: TextStyle = AppTextStyles.caption

    /** The app font family. */
    @JvmField
    val a: FontFamily = AppTextStyles.fontFamily

    /** The bold style (titles). */
    @JvmField
    val d: TextStyle = AppTextStyles.bold

    /** The medium style. */
    @JvmField
    val f: TextStyle = AppTextStyles.medium

    /** The regular style (secondary lines). */
    @JvmField
    val g: TextStyle = AppTextStyles.regular
}
