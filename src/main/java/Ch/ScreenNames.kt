@file:Suppress("ClassName")

package Ch

import android.content.res.Resources
import app.res.AppStrings

/** Screen metrics: a() = the screen width in pixels. */
object b {
    @JvmStatic
    fun a(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The app string [id]. */
    @JvmStatic
    fun b(id: Int): String = AppStrings.get(id)
}
