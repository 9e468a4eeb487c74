package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda for a scoped body ([block] is a (scope, Composer, Int) function), seen as the
 * Function3 it is: calling it runs the composable lambda.
 */
fun scopedComposableLambda(key: Int, tracked: Boolean, block: xb.ComposableLambda3): xb.ComposableLambda3 = ScopedComposableLambda(composableLambdaInstance(key, tracked, block))

/** A ComposableLambda called as a Function3 (scope, Composer, changed). */
class ScopedComposableLambda(val lambda: ComposableLambda) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
}
