@file:Suppress("ClassName")

package We

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producers of a fragment's `by viewModels()`: kind 23 gives the captured fragment itself,
 * kind 24 calls the captured producer and gives its result as the view-model store owner.
 */
class OwnerProducer(val target: Any, val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        23 -> target
        24 -> (target as () -> Any)() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
