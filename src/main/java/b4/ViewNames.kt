package b4

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * Stand-in for a library view whose animated float [animatedValue] redraws the area [redrawArea] (a library-copy kind
 * of app.calendar.AnimatorUpdateHandler, 2).
 */
open class AnimatedAreaView(context: Context) : View(context) {
    @JvmField
    var animatedValue: Float = 0f

    @JvmField
    val redrawArea: Rect = Rect()
}
