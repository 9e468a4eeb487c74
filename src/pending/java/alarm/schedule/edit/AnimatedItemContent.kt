/*
 * Supplies the composable body for one lazy-list item in one of two forms chosen by kind. Kind 0
 * draws a padded header row with a remembered click action. Kind 1 passes
 * androidx.compose.animation.b.d a flag from animState, enter and exit transitions that use the
 * same specs, and a remembered content lambda built from data and the item scope. Both forms check
 * the composer's change flags first and skip the group when they show nothing to redo.
 */
package alarm.schedule.edit

import actions.StateAction
import animspec.AnimationSpecs
import composable.ComposableLambdas
import easing.CubicEasing
import functions.TriFunction
import header.HeaderRows
import layout.Paddings
import app.core2.Composer
import app.core2.ComposerEmpty
import app.core2.IntState
import app.brinotor.BrinoTor
import transitions.Transitions
import ui.Modifiers

/** List item content; [kind] picks the header row or the animated section. */
class AnimatedItemContent : TriFunction {
    val kind: Int
    val data: BrinoTor
    val animState: IntState

    /**
     * The two constructors differ only in parameter order, and that order alone sets kind: (data,
     * animState) gives the header form and (animState, data) gives the animated form.
     */
    constructor(data: BrinoTor, animState: IntState) {
        kind = 0
        this.data = data
        this.animState = animState
    }

    constructor(animState: IntState, data: BrinoTor) {
        kind = 1
        this.animState = animState
        this.data = data
    }

    override fun invoke(p1: Any?, sComposer: Any?, flags: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        when (kind) {
            0 -> {
                val composer = sComposer as Composer
                val changed = flags as Int
                // The body runs only when shouldExecute accepts the low flag bit and the
                // masked-flag test; otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Paddings.paddingEach(Modifiers.empty, 0.0f, 20.0f, 0.0f, 0.0f, 13)
                    // The action is built only while the slot still holds the empty marker, so it
                    // is created once and reused after that. No changed() check is made, so it
                    // keeps the animState it was first built with.
                    var onClick = composer.rememberedValue()
                    if (onClick === ComposerEmpty.marker) {
                        onClick = StateAction(animState, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    HeaderRows.headerRow(384, modifier, onClick as () -> Unit, data, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = sComposer as Composer
                var changed = flags as Int
                // When the caller left the scope bits unset, the scope is probed, giving 4 for
                // changed and 2 for unchanged. For example, flags 0x10 with an unchanged scope
                // become 0x12, which masks to 18, so shouldExecute gets false as its second
                // argument.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                val z = true
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Visible only while the state is 2
                    androidx.compose.animation.b.d(
                        if (animState.intValue != 2) false else z,
                        null,
                        Transitions.expand(AnimationSpecs.tween(400, 2, CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)), 12)
                            .plus(Transitions.fadeIn(AnimationSpecs.tween(400, 6, null), 2)),
                        Transitions.shrink(AnimationSpecs.tween(400, 2, CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)), 12)
                            .plus(Transitions.fadeOut(AnimationSpecs.tween(400, 6, null), 2)),
                        null,
                        ComposableLambdas.rememberLambda(
                            -1411092269,
                            AnimatedContentLambda(2, data, itemScope),
                            composer
                        ),
                        composer,
                        196608,
                        18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
