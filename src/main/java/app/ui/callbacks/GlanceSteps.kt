@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.glance.GlanceModifier
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.CornerRadiusModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import app.coroutine.ModifierPair

/** Whether an element of the chain passes [predicate] (a compiled (Any?) -> Any? test). */
internal fun GlanceModifier.any(predicate: (Any?) -> Any?): Boolean = any { element: GlanceModifier.Element -> predicate(element) == true }

/**
 * foldIn steps of the Glance tree normalising, chosen by [kind]: 4 counts the click actions of a
 * chain; 5 sorts the elements into a [ModifierPair]: size and corner radius modifiers to
 * extracted, all others to remaining.
 */
class CombineAction(private val kind: Int) : Function2<Any?, GlanceModifier.Element, Any?> {
    override fun invoke(acc: Any?, element: GlanceModifier.Element): Any? = when (kind) {
        4 -> (acc as Int) + (if (element is ActionModifier) 1 else 0)
        else -> {
            val pair = acc as ModifierPair
            if (element is WidthModifier || element is HeightModifier || element is CornerRadiusModifier) {
                ModifierPair(pair.extracted.then(element), pair.remaining)
            } else {
                ModifierPair(pair.extracted, pair.remaining.then(element))
            }
        }
    }
}
