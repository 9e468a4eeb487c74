/*
 * Supplies values for view-model lookups. Selectors 0 and 2 return the owner's ViewModelStore, and
 * 1 or any other value returns its default CreationExtras.
 */
package app.alarm.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 根据 selector 提供持有者的 ViewModelStore 或默认的 CreationExtras
 * @param viewModelLazy Lazy 包装的 ViewModelStoreOwner
 */
class ViewModelStateSupplier(val viewModelLazy: Lazy<*>, val selector: Int) : () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                // Reading value initialises the lazy owner on the first call. The cast throws
                // ClassCastException if the owner is not a ViewModelStoreOwner.
                val viewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            1 -> {
                val viewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
                val owner: HasDefaultViewModelProviderFactory? =
                    viewModelStoreOwner as? HasDefaultViewModelProviderFactory
                // An owner without a default factory gets CreationExtras.Empty instead of failing.
                return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            2 -> {
                val viewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
                return viewModelStoreOwner.viewModelStore
            }

            else -> {
                val viewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
                val owner: HasDefaultViewModelProviderFactory? =
                    viewModelStoreOwner as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
