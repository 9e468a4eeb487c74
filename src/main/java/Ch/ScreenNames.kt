@file:Suppress("ClassName")

package Ch

import android.content.res.Resources

/** Screen metrics: a() = the screen height in pixels. */
object b {
    @JvmStatic
    fun a(): Int = Resources.getSystem().displayMetrics.heightPixels
}
