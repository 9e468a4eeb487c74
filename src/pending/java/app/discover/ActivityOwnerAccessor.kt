package app.discover

/**
 * Supplies the hosting activity's view model store, creation extras or factory, depending on [kind].
 */
class ActivityOwnerAccessor(
    val fragment: DiscoverPageFragment,
    val kind: Int,
) : () -> Any {

    /**
     * Kind 0 gives the store and kind 1 the creation extras. Any other kind gives the factory. All
     * three throw when the fragment is detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
