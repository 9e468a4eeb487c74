/*
 * Supplies the two inputs createViewModelLazy needs from a lazily resolved owner: its
 * ViewModelStore, or its default creation extras, falling back to CreationExtras.Empty when the
 * owner has no default factory.
 */
package app.ui.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's ViewModelStore, all other kinds its creation extras.
class ViewModelLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                val viewModel = this.owner.value
                return viewModel.viewModelStore
            }
        }
        // Kind 1, as passed by ReflectionQuestionFragment, lands here.
        var viewModel = this.owner.value
        val extras = viewModel as? HasDefaultViewModelProviderFactory
        return extras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
