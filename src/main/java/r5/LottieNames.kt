@file:Suppress("ClassName")

package r5

import android.graphics.drawable.Drawable
import com.airbnb.lottie.AsyncUpdates

/**
 * Stand-in for the private update state of Lottie's drawable that a library-copy kind of
 * app.calendar.AnimatorUpdateHandler (its last kind) reads: the async mode [b0], the composition
 * layer [G] and the animator [b_3].
 */
abstract class u : Drawable() {
    @JvmField
    var b0: AsyncUpdates? = null

    @JvmField
    var G: Layer? = null

    abstract val b_3: Progress

    /** The composition layer: takes the animation's progress. */
    fun interface Layer {
        fun r(progress: Float)
    }

    /** The animator: its absolute animated value. */
    fun interface Progress {
        fun a(): Float
    }
}
