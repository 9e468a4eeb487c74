package app.actions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import app.sharing.ShareDimensions
import debug.DebugFlags
import app.util3.Logger2

/**
 * Kind 0 of DeferredWorker, which renders a picture to a bitmap (the upload and wakeful-service
 * kinds wait in src/pending, same path).
 */
class DeferredWorker(
    val value: Int,
    val target: RoutineSharingFragment,
    val payload: Picture,
    val extra: (Bitmap) -> Unit,
) : Runnable {
    override fun run() {
        try {
            // Width comes from ShareDimensions, and height scales value by the display
            // density. For example, 400 at density 2.625 gives 1050 px, with any fraction
            // truncated by the int cast.
            val bitmap = Bitmap.createBitmap(ShareDimensions.width(), (value * target.resources.displayMetrics.density).toInt(), Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawPicture(payload)
            extra.invoke(bitmap)
        } catch (e: IllegalStateException) {
            if (DebugFlags.enabled) {
                Logger2.instance.javaClass
            }
        }
    }
}
