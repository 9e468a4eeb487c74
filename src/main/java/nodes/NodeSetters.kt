@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package nodes

import androidx.compose.ui.node.ComposeUiNode

/** The layout-node factory and setters the compiled layouts use (ComposeUiNode.Companion). */
object NodeSetters {
    val constructor get() = ComposeUiNode.Constructor
    val setMeasurePolicy get() = ComposeUiNode.SetMeasurePolicy
    val setLocalMap get() = ComposeUiNode.SetResolvedCompositionLocals
    val setCompositeKeyHash get() = ComposeUiNode.SetCompositeKeyHash
    val setModifier get() = ComposeUiNode.SetModifier
}
