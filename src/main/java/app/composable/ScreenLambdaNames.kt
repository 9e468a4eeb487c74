@file:Suppress("FunctionName")

package app.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.compose
import androidx.navigation.NavBackStackEntry
import app.analytics3.ComposableScreenLambda

/**
 * A nav destination's composable lambda (AnimatedContentScope, NavBackStackEntry) under the group
 * [key] that shows the extend guide screen of [block].
 */
fun RestartableLambda(key: Int, tracked: Boolean, block: ComposableScreenLambda): ComposableLambda {
    // a plain (scope, entry, Composer, Int) function: a composable lambda literal is a composable lambda object
    // already, which the one made here cannot call as a 4-argument function
    val content = { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, _: Int -> composer.compose { block(scope, entry) } }
    return androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, content)
}
