package gg

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producers of a fragment's `by viewModels()`: kind 13 gives the captured fragment itself,
 * kind 14 calls the captured producer and gives its result as the view-model store owner.
 */
class OwnerProducer(val target: Any, val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        13 -> target
        14 -> (target as () -> Any)() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
