package app.ui.modifier

import androidx.glance.GlanceModifier

// Names of Glance (app widget UI) types as the compiled tree-normalising code (TransformAction
// kinds 5 to 8, a copy of Glance's background/action-ripple step) uses them.

/** The empty Glance modifier. */
object ModifierCompanion {
    @JvmField
    val empty: GlanceModifier = GlanceModifier
}
