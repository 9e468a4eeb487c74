package com.bumptech.glide

/** A Lottie animation from the app's assets, playing while [isPlaying], [iterations] times, drawn with [contentScale]. */
@androidx.compose.runtime.Composable
fun LottieAssetAnimation(modifier: androidx.compose.ui.Modifier, lottiePath: String, imageDirectory: String?, isPlaying: Boolean, iterations: Int, contentScale: androidx.compose.ui.layout.ContentScale) {
    val composition = com.airbnb.lottie.compose.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.Asset(lottiePath), imageAssetsFolder = imageDirectory)
    val progress = com.airbnb.lottie.compose.animateLottieCompositionAsState(composition.value, isPlaying = isPlaying, iterations = iterations)
    com.airbnb.lottie.compose.LottieAnimation(composition.value, { progress.progress }, modifier, contentScale = contentScale)
}
