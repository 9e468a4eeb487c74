package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.FontAssetDelegate

/** Gives a Lottie animation its fonts from the app's font resources: [fonts] maps family -> style -> font resource. */
class FontDelegate(private val context: Context) : FontAssetDelegate() {
    val fonts = HashMap<String, Map<String, Int>>()

    override fun fetchFont(fontFamily: String, fontStyle: String, fontName: String): Typeface? {
        val res = fonts[fontFamily]?.get(fontStyle) ?: return null
        return ResourcesCompat.getFont(context, res)
    }
}
