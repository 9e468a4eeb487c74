package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object Semantics {
    /** Modifier.semantics: [properties] (a compiled SemanticsPropertyReceiver lambda) sets the node's properties. */
    @JvmStatic
    fun apply(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
