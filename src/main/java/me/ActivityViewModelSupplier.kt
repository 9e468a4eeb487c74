package me

/**
 * Supplies the hosting activity's view model pieces:
 * 0 -> view model store, 1 -> default creation extras, otherwise -> default factory.
 */
class ActivityViewModelSupplier<T>(private val fragment: MoodFeelBetterFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast is unchecked, so T must match what the kind returns. requireActivity throws if
        // the fragment is not attached to an activity.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
