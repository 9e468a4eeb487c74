@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "ClassName")

package Z0

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion: the layout-node factory and setters. */
/** The node factory type of ComposeUiNode.Constructor. */
internal typealias C_2 = () -> ComposeUiNode

object i_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val e = ComposeUiNode.SetMeasurePolicy
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash
}
