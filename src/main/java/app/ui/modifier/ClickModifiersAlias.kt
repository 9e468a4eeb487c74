package app.ui.modifier

/** Modifier.clickable in its compiled form, under the package the lowered lists import it from. */
typealias ClickModifiers = clicks.ClickModifiers
