/*
 * Supplies one of three values from the fragment's host activity on each call: kind 0 gives its
 * view model store, kind 1 gives its default creation extras, and any other kind gives its default
 * view model factory.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda

class ActivityViewModelSource(val fragment: ReflectionListFragment, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
