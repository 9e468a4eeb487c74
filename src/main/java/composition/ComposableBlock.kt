package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda (ComposableLambdaImpl) of [block] under the group [key]. */
@Suppress("FunctionName")
fun ComposableBlock(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
