package app.routine.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producers of a fragment's `by viewModels()` over the lazily resolved owner: kind 4 the owner's
 * view-model store, kind 5 its default creation extras (empty when it has none).
 */
@Suppress("ClassName")
class S_2(val ownerLazy: Lazy<*>, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        return when (kind) {
            4 -> (owner as ViewModelStoreOwner).viewModelStore
            5 -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
