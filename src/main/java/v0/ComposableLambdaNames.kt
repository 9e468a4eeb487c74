package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.compose

/** Composable lambdas the lowered composables remember. */
object ComposableLambdas {
    /** The composable lambda of [block] remembered at this point of the composition. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = composer.compose { rememberComposableLambda(key, true, block) }
}
