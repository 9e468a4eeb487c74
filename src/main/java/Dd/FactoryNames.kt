@file:Suppress("ClassName")

package Dd

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Factory producer of a fragment's `by viewModels()` (kind 28): the owner's default view-model
 * factory, or the fragment's own when the owner has none.
 */
class DefaultFactoryProducer(val kind: Int, val fragment: Fragment, val ownerLazy: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        require(kind == 28) { "Unknown kind $kind" }
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
