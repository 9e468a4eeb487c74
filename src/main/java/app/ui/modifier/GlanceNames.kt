package app.ui.modifier

import androidx.glance.GlanceModifier

// Names of Glance (app widget UI) types as the compiled tree-normalising code (TransformAction
// kinds 5 to 8, a copy of Glance's background/action-ripple step) uses them.

/** A node of a Glance tree (Emittable). */
typealias ModifierNode = androidx.glance.Emittable

/** A Glance modifier. */
typealias Modifier2 = GlanceModifier

/** One element of a Glance modifier chain. */
typealias ModifierElement = GlanceModifier.Element

/** An image node. */
typealias EmittableImage = androidx.glance.EmittableImage

/** An image given by a drawable resource id. */
typealias EntryIcon = androidx.glance.AndroidResourceImageProvider

/** The empty Glance modifier. */
object ModifierCompanion {
    @JvmField
    val empty: GlanceModifier = GlanceModifier
}
