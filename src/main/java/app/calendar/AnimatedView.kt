package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view that draws an animated whole-number progress: [progress] is the target, [animatedValue]
 * the value shown while an animation runs toward it (AnimatorUpdateHandler kind 0 sets it).
 */
open class AnimatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var progress: Int = 0

    var animatedValue: Int = 0
}
