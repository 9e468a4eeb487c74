package app.ui.common2

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

/** The image stored at [assetPath] in the app's assets; a transparent painter when it is missing. */
@Composable
fun loadAssetPainter(assetPath: String): Painter {
    val context = LocalContext.current
    return remember(assetPath) {
        val bitmap = runCatching { context.assets.open(assetPath).use { BitmapFactory.decodeStream(it) } }.getOrNull()
        if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else ColorPainter(Color.Transparent)
    }
}
