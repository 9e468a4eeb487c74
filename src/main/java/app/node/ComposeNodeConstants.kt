@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.node

import androidx.compose.ui.node.ComposeUiNode

/** The layout node constructor and setters of the compiled layouts. */
object ComposeNodeConstants {
    val nodeConstructor get() = ComposeUiNode.Constructor
    val setMeasurePolicy get() = ComposeUiNode.SetMeasurePolicy
    val setCompositionLocals get() = ComposeUiNode.SetResolvedCompositionLocals
    val setCompositeKeyHash get() = ComposeUiNode.SetCompositeKeyHash
    val setModifier get() = ComposeUiNode.SetModifier
}
