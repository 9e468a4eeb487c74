package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

// Stand-ins for an unidentified Compose animation holder and its key, named only
// by library-copy branches of the merged lambdas (CaseDispatchLambda 13 registers a key and raises the
// flag, EffectDisposer 2 unregisters it, ComposeLambda2 7 draws the holder's content).

/** A key registered with a [KeyedContentHolder]. */
class ContentKey

/** The keys registered with a [KeyedContentHolder]: [add] adds one. */
class KeySet {
    private val keys = LinkedHashSet<ContentKey>()
    fun add(key: ContentKey): Boolean = keys.add(key)
    fun remove(key: ContentKey): Boolean = keys.remove(key)
}

class KeyedContentHolder(private val content: (Composer, Int) -> Unit) {
    /** Registered keys. */
    @JvmField val keys = KeySet()
    /** Raised once a key has registered. */
    @JvmField val keyRegistered = mutableStateOf(false)
    /** Draws the content. */
    fun draw(changed: Int, composer: Composer) = content(composer, changed)
}
