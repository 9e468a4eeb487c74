package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.compose

object Lambdas {
    /** rememberComposableLambda(key, tracked = true, block): [block] is a compiled composable body. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.compose { rememberComposableLambda(key, true, block) }
}
