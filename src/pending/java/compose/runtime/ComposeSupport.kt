/*
 * Helpers reached only through the companion object and used by compose runtime code.
 * rememberComposableLambda keeps one ComposableLambda per composer slot and hands it the latest
 * block on every call. areCompatible decides whether a restarting scope may stand in for an
 * invalid one.
 */
package compose.runtime

import androidx.compose.runtime.Composer
import app.core2.ComposerHost
import app.core2.EmptyMarker
import app.core2.ScopeUpdateScope
import lambdas.Callback2

abstract class ComposeSupport {
    companion object {

        val lock = Any()

        val emptyStackTrace = arrayOf<StackTraceElement>()

        fun shiftLeft(i: Int, builderCount: Int): Int {
            // The arithmetic binds before shl, so the shift is (builderCount % 10) * 3 + 1. For
            // example, builderCount 2 gives a shift of 7, which turns i = 1 into 128.
            return i shl builderCount % 10 * 3 + 1
        }

        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @Suppress("UNCHECKED_CAST")
        fun invokeComposable(composer: ComposerHost, composable: Function2<*, *, *>?) {
            val function = composable as Function2<Composer, Int, Unit>
            function(composer, 1)
        }

        fun rememberComposableLambda(key: Int, block: Callback2, composer: ComposerHost): ComposableLambda {
            var lambda = composer.rememberedValue()
            // On first composition the slot holds EmptyMarker.value, so a new lambda is created
            // and stored. Later calls reuse that lambda and only replace its block.
            if (lambda === EmptyMarker.value) {
                lambda = ComposableLambda(key, true, block)
                composer.updateRememberedValue(lambda)
            }
            return (lambda as ComposableLambda).apply {
                callback(block)
            }
        }

        val EmptySlotTable = AppFlags(0, LongArray(0), arrayOfNulls<Any?>(0))

        /**
         * Returns true when there is no invalid scope, when it is no longer valid, or when it is
         * the restarting scope or shares its owner.
         */
        fun areCompatible(
            invalid: ScopeUpdateScope?,
            restarting: ScopeUpdateScope,
        ): Boolean = invalid == null ||
                (
                        invalid is ScopeUpdateScope &&
                                (
                                        !invalid.isValid() ||
                                                invalid == restarting ||
                                                invalid.owner == restarting.owner
                                        )
                        )
    }
}
