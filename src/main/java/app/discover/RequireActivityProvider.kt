/*
 * Returns, from the fragment's host activity, its ViewModelStore for kind 0, its default creation
 * extras for kind 1, and its default view model factory for any other kind.
 */
package app.discover

import kotlin.jvm.internal.Lambda

class RequireActivityProvider(
    @JvmField val fragment: DiscoverAddEditFragment,
    @JvmField val providerKind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (this.providerKind) {
            0 -> {
                this.fragment.requireActivity().viewModelStore
            }
            1 -> {
                this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                this.fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
