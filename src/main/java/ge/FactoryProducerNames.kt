@file:Suppress("ClassName")

package ge

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Factory producer of a fragment's `by viewModels()` (kind 8): the owner's default view-model
 * factory, or the fragment's own when the owner has none.
 */
class FactoryProducer(val kind: Int, val fragment: Fragment, val ownerLazy: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        require(kind == 8) { "Unknown kind $kind" }
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
