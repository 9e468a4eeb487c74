@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.coroutine

import androidx.glance.BackgroundModifier
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionModifier

// Parts of Glance's tree normalising (background image and action ripple step) as the compiled
// copy in TransformAction kind 5 uses them.

/** Tests for the modifier elements that are taken out of a chain. */
object ParentSemantics {
    /** The background modifier. */
    @JvmField
    val firstMatch: (GlanceModifier.Element) -> Boolean = { it is BackgroundModifier }

    /** The click action. */
    @JvmField
    val actionMatch: (GlanceModifier.Element) -> Boolean = { it is ActionModifier }
}

/**
 * foldIn steps that take one kind of element out of a chain: the accumulator is a Pair of the
 * element found (or null) and the chain of the other elements.
 */
object LiveActivityDialog {
    private fun extractor(match: (GlanceModifier.Element) -> Boolean): Function2<Any?, GlanceModifier.Element, Any?> =
        { acc, element ->
            val pair = acc as Pair<*, *>
            if (match(element)) Pair(element, pair.second) else Pair(pair.first, (pair.second as GlanceModifier).then(element))
        }

    /** Takes the background modifier out. */
    @JvmField
    val firstExtractor = extractor(ParentSemantics.firstMatch)

    /** Takes the click action out. */
    @JvmField
    val actionExtractor = extractor(ParentSemantics.actionMatch)
}

/**
 * A chain split in two: [extracted] (the size modifiers) and [remaining] (the rest). [mask] bit 1
 * leaves [extracted] empty, bit 2 leaves [remaining] empty; [value] fills the other one.
 */
class ModifierPair(value: GlanceModifier?, mask: Int) {
    var extracted: GlanceModifier = if (mask and 1 != 0) GlanceModifier else value ?: GlanceModifier
    var remaining: GlanceModifier = if (mask and 2 != 0) GlanceModifier else value ?: GlanceModifier

    constructor(extracted: GlanceModifier, remaining: GlanceModifier) : this(null, 3) {
        this.extracted = extracted
        this.remaining = remaining
    }
}
