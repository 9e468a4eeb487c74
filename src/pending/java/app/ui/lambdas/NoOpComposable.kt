/*
 * Implements a two-argument composable lambda whose behavior depends on type: any other type than
 * 0 to 5 runs the content held by AuthViewModel with a null scope, and both branches fall back to
 * skipToGroupEnd when shouldExecute returns false.
 */
package app.ui.lambdas

import app.core2.Composer

/**
 * Types 0 to 5 emit nothing. They only skip when nothing changed.
 */
class NoOpComposable(@JvmField val type: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (type) {
            0,1,2,3,4,5->{
                // For example, flags 2 passes 0 and false to shouldExecute, while flags 3 passes 1
                // and true.
                if (!composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            else->{
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val content = AuthViewModel.content
                    val scope: Any? = null
                    // Passes 0 as the flags rather than forwarding the incoming flags.
                    content.call(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The shared instances cover types 0 to 5, so callers reuse them instead of allocating new
     * ones.
     */
    companion object{
        @JvmField val indexZero: NoOpComposable = NoOpComposable(0)
        @JvmField val indexOne: NoOpComposable = NoOpComposable(1)
        @JvmField val indexTwo: NoOpComposable = NoOpComposable(2)
        @JvmField val indexThree: NoOpComposable = NoOpComposable(3)
        @JvmField val indexFour: NoOpComposable = NoOpComposable(4)
        @JvmField val indexFive: NoOpComposable = NoOpComposable(5)
    }
}
