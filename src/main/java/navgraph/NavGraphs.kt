package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Compose navigation graph helpers in their compiled call form. */
object NavGraphs {
    /** A destination at [route] showing [content] (a compiled composable lambda over the entry). */
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
