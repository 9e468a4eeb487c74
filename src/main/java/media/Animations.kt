package media

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Lottie animations in their compiled call form. */
object Animations {
    /** The looping Lottie animation of the asset [asset] ([changed], [defaults]: compiled flags). */
    @Suppress("UNUSED_PARAMETER")
    fun animation(modifier: Modifier, asset: String, unused: Float, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            val composition = rememberLottieComposition(LottieCompositionSpec.Asset(asset))
            LottieAnimation(composition.value, modifier = modifier, iterations = LottieConstants.IterateForever)
        }
}
