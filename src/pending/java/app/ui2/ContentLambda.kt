/*
 * Serves as one of three composable bodies, chosen by variant, that a caller invokes with a scope,
 * a composer and change flags. Variants 0 and 1 take a LazyItemScope and, when the caller supplied
 * no change bits for it, first record whether its animationSpec changed before running or skipping
 * the group. Variant 0 composes a c_2.c call ahead of the wrapped ComposableLambda, while variant
 * 1 forwards to WidgetScreen.Preview. Any other variant casts screen to a String and composes it
 * with info.
 */
package app.ui2

import app.animation2.AnimatedVisibilityScope
import app.core2.Composer
import compose.runtime.ComposableLambda
import functions.ComposeLambda
import modifier.ModifierCompanion
import unit.LazyItemScope

class ContentLambda(val info: Int, val screen: Any?, val variant: Int) :
    ComposeLambda {

    /**
     * This constructor always picks variant 1, so screen is a WidgetScreen and the cast in that
     * branch holds.
     */
    constructor(screen: WidgetScreen, info: Int) : this(info, screen, 1)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // variant selects which of the three composable bodies this lambda renders
        when (variant) {
            0 -> {
                val content = screen as ComposableLambda
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // When both bits under mask 6 are zero the scope's change state is unknown, so it
                // is computed here: 4 if animationSpec changed, otherwise 2.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope.animationSpec)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = android.support.v4.media.session.a_2.D(ModifierCompanion.INSTANCE)
                    com.bumptech.glide.c_2.c(info, 28, modifier, 0, composer, 48)
                    // Only the scope's bits (mask 0xe) are passed on, so the wrapped lambda sees
                    // the change state worked out above.
                    content.invoke(scope, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val target = screen as WidgetScreen
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope.animationSpec)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Preview receives the same animationSpec that was checked for changes,
                    // together with info.
                    target.Preview(scope.animationSpec, 0, info, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val label = screen as String
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // There is no change check in this branch, so it composes on every invocation.
                com.bumptech.glide.d_2.k(null, info, label, composer, 0)
                return Unit
            }
        }
    }
}
