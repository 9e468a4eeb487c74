package gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.barcode.BarcodeWriter
import app.dialog.BaseDialogFragment
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the image at the "url" argument full screen (it can be saved to the gallery). */
class ImagePreviewFragment : BaseDialogFragment() {
    override fun getScreenName(): String = "ImagePreview"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val url = arguments?.getString("url") ?: ""
        return BarcodeWriter.createComposeView(requireContext()) {
            val bitmap by produceState<Bitmap?>(null, url) { value = loadBitmap(this@ImagePreviewFragment, url) as Bitmap? }
            bitmap?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit) }
        }
    }

    companion object {
        /** The image at [url], or null when it cannot be read. */
        @JvmStatic
        suspend fun loadBitmap(fragment: ImagePreviewFragment, url: String): Any? = withContext(Dispatchers.IO) {
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
    }
}
