package app.routine.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

/**
 * Turns the shared image into the blurred, darkened backdrop behind the share preview: the image
 * is scaled down and back up (which softens it) and covered with a translucent black layer.
 */
class BackgroundTransformation(private val context: Context) : Transformation {

    override val cacheKey: String = "discover_share_background"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(input, maxOf(1, input.width / 16), maxOf(1, input.height / 16), true)
        val output = Bitmap.createScaledBitmap(small, input.width, input.height, true).copy(Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawRect(0f, 0f, output.width.toFloat(), output.height.toFloat(), Paint().apply { color = Color.argb(102, 0, 0, 0) })
        return output
    }
}
