package stores

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The producers of a fragment's `by viewModels()` over the lazily resolved owner: kind 6 the
 * owner's view-model store, kind 7 its default view-model factory.
 */
class StoreLambda(val ownerLazy: Lazy<*>, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        return when (kind) {
            6 -> (owner as ViewModelStoreOwner).viewModelStore
            7 -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
