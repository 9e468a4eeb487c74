package textnodes

import androidx.compose.ui.Modifier

/**
 * Stand-ins for Compose's private text modifier nodes (only library-copy branches of
 * app.animation4.ActionDispatcher read them): the cached text layout to drop when text changes.
 */
open class AnnotatedTextNode : Modifier.Node() {
    var cachedLayout: Any? = null
}

/** See [AnnotatedTextNode]. */
open class TextLayoutNode : Modifier.Node() {
    var cachedLayout: Any? = null
}
