package app.capture

import affirmation.AffirmationFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.util.TypedValue

/**
 * Posted by app.habit.ActionDispatcher 2 (the affirmation share) one second after the off-screen share card was
 * set up: draws the card's recorded [picture] into a bitmap of the card's size (400 by 500 dp at the
 * [fragment]'s density) and hands it to [onCaptured] (app.effects.DispatchingCallback 1: saves and shares it). [kind] is
 * 13 as compiled.
 */
class CaptureRunnable(
    private val fragment: AffirmationFragment,
    private val picture: Picture,
    private val onCaptured: (Any?) -> Any?,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        val metrics = fragment.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(
            TypedValue.applyDimension(1, 400f, metrics).toInt(),
            TypedValue.applyDimension(1, 500f, metrics).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        Canvas(bitmap).drawPicture(picture)
        onCaptured(bitmap)
    }
}
