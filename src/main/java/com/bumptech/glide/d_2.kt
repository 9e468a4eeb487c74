package com.bumptech.glide

import androidx.navigation.compose.composable

/**
 * R8-merged static helpers of several libraries that the shrinker moved into this package (not a
 * Glide API). Each member calls its own library function.
 */
@Suppress("ClassName")
object d_2 {
    /**
     * composable(route) { } of navigation-compose in the compiled call form: the builder, the
     * route, the (defaulted) arguments, deep links and transitions (enter/exit taken, the pop ones
     * default to them), the composable lambda of the
     * destination (AnimatedContentScope, NavBackStackEntry) and the default mask.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun w(
        builder: androidx.navigation.NavGraphBuilder,
        route: String,
        arguments: Any?,
        deepLinks: Any?,
        enter: Any?,
        exit: Any?,
        popEnter: Any?,
        popExit: Any?,
        content: androidx.compose.runtime.internal.ComposableLambda,
        mask: Int,
    ) = builder.composable(
        route,
        // enter/exit: the route's transition lambdas (AnimatedContentTransitionScope -> transition), as given
        enterTransition = if (enter == null) null else { { (enter as Function1<Any?, Any?>).invoke(this) as androidx.compose.animation.EnterTransition? } },
        exitTransition = if (exit == null) null else { { (exit as Function1<Any?, Any?>).invoke(this) as androidx.compose.animation.ExitTransition? } },
        // (a composable lambda object is a Function2 first: Kotlin's cast to a 4-argument function type refuses it)
        content = { entry -> content.invoke(this, entry, androidx.compose.runtime.currentComposer, 0) },
    )

    /** The challenge whose id is [key] (R8 `Q`); an unknown id throws. */
    @JvmStatic
    fun Q(key: String): app.period.ChallengeType = app.period.ChallengeType.entries.first { it.typeId == key }

    /** A Lottie animation from the app's assets, playing while [isPlaying], [iterations] times, drawn with [contentScale] (R8 `m`, the finished session's form). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun m(modifier: androidx.compose.ui.Modifier, lottiePath: String, imageDirectory: String?, isPlaying: Boolean, iterations: Int, contentScale: androidx.compose.ui.layout.ContentScale) {
        val composition = com.airbnb.lottie.compose.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.Asset(lottiePath), imageAssetsFolder = imageDirectory)
        val progress = com.airbnb.lottie.compose.animateLottieCompositionAsState(composition.value, isPlaying = isPlaying, iterations = iterations)
        com.airbnb.lottie.compose.LottieAnimation(composition.value, { progress.progress }, modifier, contentScale = contentScale)
    }
}
