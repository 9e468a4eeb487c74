package life.enerjoy.alarm.module.account.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.View
import kotlin.math.min

/** The answer of the avatar choice: a picked or photographed image (its path or uri), or none. */
sealed class ImageChooseState {
    object Dismiss : ImageChooseState()

    data class Success(val path: String) : ImageChooseState()
}

/** State of the avatar choice: the file the camera writes the photo into, once created. */
data class AvatarUiState(val takePhotoFile: String? = null)

/**
 * Shows the image to become the avatar, dimmed outside the centred circle that the avatar is cut
 * from. getClippedBitmap gives the square around that circle.
 */
class AvatarClipView(context: Context) : View(context) {

    private var image: Bitmap? = null
    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** Loads the image from a file path or a content/file uri; an unreadable image shows nothing. */
    fun setImagePath(path: String?) {
        image = path?.let { p ->
            try {
                if (p.startsWith("content:") || p.startsWith("file:")) {
                    context.contentResolver.openInputStream(Uri.parse(p))?.use { BitmapFactory.decodeStream(it) }
                } else {
                    BitmapFactory.decodeFile(p)
                }
            } catch (e: Exception) {
                null
            }
        }
        invalidate()
    }

    /** Where the image is drawn: scaled to cover the view, centred. */
    private fun imageRect(bitmap: Bitmap): RectF {
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        return RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
    }

    private fun circleRect(): RectF {
        val size = min(width, height) * 0.8f
        return RectF((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = image ?: return
        canvas.drawBitmap(bitmap, null, imageRect(bitmap), imagePaint)
        val hole = Path().apply { addOval(circleRect(), Path.Direction.CW) }
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addPath(hole)
        }
        canvas.drawPath(outside, dimPaint)
    }

    /** The part of the image inside the circle's square, as a new bitmap; null without an image. */
    fun getClippedBitmap(): Bitmap? {
        val bitmap = image ?: return null
        if (width == 0 || height == 0) return null
        val target = circleRect()
        val out = Bitmap.createBitmap(target.width().toInt(), target.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.translate(-target.left, -target.top)
        canvas.drawBitmap(bitmap, null, imageRect(bitmap), imagePaint)
        return out
    }
}

/** Blocks taps on the page while the clipped avatar is being prepared. */
fun UserAvatarClipFragment.showProgressLoading() {
    view?.isEnabled = false
}

fun UserAvatarClipFragment.hideProgressLoading() {
    view?.isEnabled = true
}
