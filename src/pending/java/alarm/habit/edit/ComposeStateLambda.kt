/*
 * Each kind reads first, second and value as different types. Kind 0 launches an
 * OffsetAnimationCoroutine that moves an Animatable by the call's delta, and kind 1 runs a
 * composable content lambda with value and a Dp size. Kind 2 calls Components.content, and any
 * other kind calls WidgetComposables.widget. Kind is fixed at construction, so one instance always
 * takes the same branch.
 */
package alarm.habit.edit

import anim.core.Animatable
import compose.runtime.ComposableLambda
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import material.Components
import runtime.ChangedFlags
import app.core2.Composer
import ui.Modifier
import unit.Dp
import widgets.WidgetComposables
import widgets.WidgetModel

// One class for several composable lambdas; kind picks the body that runs.
class ComposeStateLambda : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val value: Float

    constructor(scope: CoroutineScope, animatable: Animatable, value: Float) {
        this.kind = 0
        this.first = scope
        this.second = animatable
        this.value = value
    }

    /**
     * In this general form, first and second must be the types the chosen kind casts them to, or
     * invoke throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, value: Float, marker: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.value = value
    }

    constructor(content: ComposableLambda, value: Float, size: Ref.FloatRef) {
        this.kind = 1
        this.first = content
        this.value = value
        this.second = size
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val animatable = second as Animatable
                val delta = p2 as Float
                // Each call launches a new coroutine that moves the Animatable by delta, kept
                // between value and 0.
                CoroutineBuilders.launch(scope, null, null, OffsetAnimationCoroutine(animatable, delta, value, null, 0), 3)
                Unit
            }
            1 -> {
                val content = first as ComposableLambda
                val size = second as Ref.FloatRef
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when the changed bits call for it; otherwise the group is
                // skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val boxedValue: Float = value
                    // size.element is read each time the body runs, so the Dp follows the
                    // FloatRef's latest value.
                    val sizeValue = size.element
                    content.invoke(boxedValue, Dp(sizeValue), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val content = first as ComposableLambda
                val block = second as Function2<*, *, *>
                val composer = p1 as Composer
                // Kind 2 and any other kind pass fixed flags from updateChangedFlags(1) instead of
                // p2.
                val flags = ChangedFlags.updateChangedFlags(1)
                Components.content(content, block, value, composer, flags)
                Unit
            }
            else -> {
                val modifier = first as Modifier
                val model = second as WidgetModel
                val composer = p1 as Composer
                val flags = ChangedFlags.updateChangedFlags(1)
                WidgetComposables.widget(modifier, model, value, composer, flags)
                Unit
            }
        }
    }
}
