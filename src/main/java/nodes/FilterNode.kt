package nodes

/** A node of a modifier chain (Modifier.Node). */
typealias FilterNode = androidx.compose.ui.Modifier.Node
