@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package nodes

/** Compose's layout node factory holder (ComposeUiNode). */
object UiNode {
    /** ComposeUiNode.Companion. */
    @JvmField
    val companion = androidx.compose.ui.node.ComposeUiNode.Companion
}
