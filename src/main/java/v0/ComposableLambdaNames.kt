@file:Suppress("ClassName")

package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.compose

/** A composable lambda (ComposableLambdaImpl) for [block] under the group [key]. */
fun c_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt. */
object d_2 {
    /** The composable lambda of [block] remembered at this point of the composition. */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda = composer.compose { rememberComposableLambda(key, true, block) }
}
