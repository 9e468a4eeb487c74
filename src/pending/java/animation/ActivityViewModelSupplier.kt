package animation

import kotlin.jvm.internal.Lambda

/** Supplies the host activity's ViewModel store, creation extras or provider factory, selected by [kind]. */
class ActivityViewModelSupplier(
    val owner: DrinkDetailFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Throws if the fragment is not attached; any kind besides 0 or 1 returns the provider
     * factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
