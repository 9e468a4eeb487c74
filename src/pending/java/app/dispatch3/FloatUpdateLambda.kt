/*
 * A suspend lambda with two modes, chosen by which constructor is used. In variant 0 it scrolls an
 * OffsetScope receiver by value and stores the returned amount in a FloatRef. In variant 1 it
 * converts value with a Density into whole pixels and writes the result into a PixelState. invoke
 * makes a fresh copy through create and runs its body right away with Unit as the result.
 */
package app.dispatch3

import continuation.Continuation
import coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import results.ResultChecks
import state.PixelState
import suspension.SuspendLambdaBase
import unit.Density

class FloatUpdateLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    val variant: Int
    val target: Any?
    val value: Float
    /**
     * In variant 0, create sets this to the scope it is given. In variant 1, the constructor fixes
     * it to the Density.
     */
    var receiver: Any? = null

    constructor(ref: Ref.FloatRef, value: Float, completion: Continuation?) : super(2, completion) {
        variant = 0
        target = ref
        this.value = value
    }

    constructor(density: Density, state: PixelState, value: Float, completion: Continuation?) : super(2, completion) {
        variant = 1
        receiver = density
        target = state
        this.value = value
    }

    /**
     * A variant 0 copy takes the new receiver value. A variant 1 copy ignores receiverValue and
     * keeps its own Density.
     */
    override fun create(receiverValue: Any?, completion: Continuation): Continuation {
        when (variant) {
            0 -> {
                val lambda = FloatUpdateLambda(target as Ref.FloatRef, value, completion)
                lambda.receiver = receiverValue
                return lambda
            }
            else -> return FloatUpdateLambda(receiver as Density, target as PixelState, value, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // The body runs on the new copy, so this instance's receiver is never changed by
            // invoke.
            0 -> (create(p1 as OffsetScope, p2 as Continuation) as FloatUpdateLambda).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation) as FloatUpdateLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val value = this.value
        val target = this.target
        when (variant) {
            0 -> {
                // A failed result is rethrown here before any scrolling or state write happens.
                ResultChecks.throwOnFailure(result)
                val scope = receiver as OffsetScope
                (target as Ref.FloatRef).element = scope.scrollBy(value)
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val density = receiver as Density
                val state = target as PixelState
                // The converted pixel value replaces whatever PixelState held before.
                val pixels = density.roundToPx(value)
                state.pixels.value = pixels
                return Unit
            }
        }
    }
}
