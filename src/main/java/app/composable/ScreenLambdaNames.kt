@file:Suppress("FunctionName")

package app.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.analytics3.ComposableScreenLambda

/**
 * A nav destination's composable lambda (AnimatedContentScope, NavBackStackEntry) under the group
 * [key] that shows the extend guide screen of [block].
 */
fun RestartableLambda(key: Int, tracked: Boolean, block: ComposableScreenLambda): RestartableLambda {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> block(this, entry) }
    return compose.runtime.ComposableLambda(key, tracked, content)
}
