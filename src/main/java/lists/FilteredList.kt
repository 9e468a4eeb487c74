@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lists

import androidx.compose.ui.Modifier

/** The attached nodes after [node] in its modifier chain that are of the same class as it. */
fun createFilteredList(node: Modifier.Node): List<Modifier.Node> {
    val result = ArrayList<Modifier.Node>()
    var next = node.child
    while (next != null) {
        if (next.isAttached && next.javaClass == node.javaClass) result.add(next)
        next = next.child
    }
    return result
}
