package uicore

import androidx.compose.ui.Modifier

/** Modifier.materialize in the compiled form (ComposedModifiers.materialize). */
typealias ModifierMaterializer = ComposedModifiers

/** The empty Modifier the lowered layouts start their chains from. */
object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}
