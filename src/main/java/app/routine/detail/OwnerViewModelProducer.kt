package app.routine.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producers of a fragment's `by viewModels()` over the lazily resolved owner: kinds 4 and 22 the
 * owner's view-model store, kinds 5 and 23 its default creation extras (empty when it has none).
 */
class OwnerViewModelProducer(val ownerLazy: Lazy<*>, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        return when (kind) {
            4, 22 -> (owner as ViewModelStoreOwner).viewModelStore
            5, 23 -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
