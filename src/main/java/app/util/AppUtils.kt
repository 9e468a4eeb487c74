package app.util

import android.content.Context
import okhttp3.ResponseBody

/** Small app helpers under the object name DispatchLambda calls them by. */
object AppUtils {
    /** The body's text, or null when it can't be read. */
    @JvmStatic
    fun readBodyString(body: ResponseBody): String? = try {
        body.string()
    } catch (e: Exception) {
        null
    }

    /** The string [resId] formatted with [args] (the settings sync progress). */
    @JvmStatic
    fun getStringRes(resId: Int, vararg args: Any?): String = app.common.AppResources.getFormattedString(resId, *args)

    /** Opens [url] in the browser. */
    @JvmStatic
    fun openUrl(context: Context?, url: String) = com.bumptech.glide.openUrl(context, url)
}
