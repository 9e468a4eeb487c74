package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieDrawable

/**
 * A Lottie animation whose image assets are replaced at run time ([LottieDrawable.updateBitmap]
 * by image id), and the [controller] that tells when its show animation has played.
 */
class LottieImageHolder(val drawable: LottieDrawable = LottieDrawable()) {

    val controller = Controller()

    init {
        drawable.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                controller.showAnimation.complete()
            }
        })
    }

    class Controller {
        /** Completed once the show animation has played to its end. */
        val showAnimation = Completion()
    }

    class Completion {
        @Volatile
        private var completed = false

        fun isCompleted(): Boolean = completed

        fun complete() {
            completed = true
        }
    }
}
