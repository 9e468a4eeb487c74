package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

// Stand-ins for an unidentified Compose animation holder (R8 `H_2`) and its key (R8 `E_2`), named only
// by library-copy branches of the merged lambdas (CaseDispatchLambda 13 registers a key and raises the
// flag, EffectDisposer 2 unregisters it, ComposeLambda2 7 draws the holder's content).

/** A key registered with an [H_2]. */
class E_2

/** The keys registered with an [H_2]: [c] adds one. */
class KeySet {
    private val keys = LinkedHashSet<E_2>()
    fun c(key: E_2): Boolean = keys.add(key)
    fun remove(key: E_2): Boolean = keys.remove(key)
}

class H_2(private val content: (Composer, Int) -> Unit) {
    /** Registered keys. */
    @JvmField val a = KeySet()
    /** Raised once a key has registered. */
    @JvmField val b = mutableStateOf(false)
    /** Draws the content. */
    fun a(changed: Int, composer: Composer) = content(composer, changed)
}
