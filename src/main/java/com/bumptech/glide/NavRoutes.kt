package com.bumptech.glide

import androidx.navigation.compose.composable

/**
 * composable(route) { } of navigation-compose in the compiled call form: the builder, the
 * route, the (defaulted) arguments, deep links and transitions (enter/exit taken, the pop ones
 * default to them), the composable lambda of the
 * destination (AnimatedContentScope, NavBackStackEntry) and the default mask.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun composableRoute(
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
