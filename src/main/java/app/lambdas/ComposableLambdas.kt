package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda made outside composition (composableLambdaInstance). */
@Suppress("FunctionName")
fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** Composable lambdas remembered in composition. */
object ComposableLambdas {
    /** The composable lambda [key] of [composer] running [block] (composableLambda). */
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
