/*
 * Supplies a fragment's host activity's ViewModelStore (kind 0), default CreationExtras (kind 1)
 * or default factory (any other kind) through a no-argument lambda: the three inputs for building
 * ViewModels scoped to the activity.
 */
package app.privatro

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// 以宿主 Activity 为作用域提供 ViewModel 所需的 store、extras 与 factory
class ActivityViewModelSource(val fragment: ExploreFragment, val kind: Int) : Lambda<Any>(0), () -> Any {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so call this
     * only while it is attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val store: ViewModelStore = fragment.requireActivity().viewModelStore
                store
            }
            1 -> {
                val extras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                extras
            }
            else -> {
                val factory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
                factory
            }
        }
    }
}
