package app.ui.layout

/** A Glance box node (EmittableBox), the wrapper that takes over the size modifiers. */
typealias NodeBuilder = androidx.glance.layout.EmittableBox

/** Glance's width modifier. */
typealias NodeLayout = androidx.glance.layout.WidthModifier

/** Glance's height modifier. */
typealias LayoutStamp = androidx.glance.layout.HeightModifier
