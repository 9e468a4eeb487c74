@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Node updates in their compiled call form. */
object ComposeSupport {
    /** Updater.set([value], [setter]) on the node being composed. */
    fun <T> set(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) = Updater<ComposeUiNode>(composer).set(value, setter)
}
