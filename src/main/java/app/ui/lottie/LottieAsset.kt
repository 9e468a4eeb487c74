package app.ui.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation stored at [assetName] in the app's assets, its images taken from
 * [imagesFolder]. It runs [iterations] times while [autoPlay] is true (Int.MAX_VALUE loops);
 * [onFinished] is called once the last iteration has ended, [onLoaded] once the animation is
 * loaded.
 */
@Composable
fun LottieAsset(
    modifier: Modifier,
    assetName: String,
    imagesFolder: String? = null,
    autoPlay: Boolean = true,
    iterations: Int = 1,
    onFinished: (() -> Unit)? = null,
    onLoaded: (() -> Unit)? = null,
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(assetName), imageAssetsFolder = imagesFolder)
    val progress = animateLottieCompositionAsState(
        composition.value,
        isPlaying = autoPlay,
        restartOnPlay = true,
        iterations = iterations,
    )
    if (onLoaded != null) {
        LaunchedEffect(composition.value) {
            if (composition.value != null) onLoaded()
        }
    }
    if (onFinished != null) {
        LaunchedEffect(progress.isAtEnd, progress.isPlaying) {
            if (autoPlay && progress.isAtEnd && !progress.isPlaying && composition.value != null) onFinished()
        }
    }
    LottieAnimation(composition.value, { progress.progress }, modifier)
}
