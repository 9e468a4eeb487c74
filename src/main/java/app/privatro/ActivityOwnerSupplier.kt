/*
 * Picks one of the host activity's ViewModel pieces by tab index: 0 gives the store, 1 the
 * creation extras, and any other index the factory.
 */
package app.privatro

private class ActivityOwnerSupplier(
    private val target: JoinFragment,
    private val tabIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (tabIndex) {
        0 -> target.requireActivity().viewModelStore
        1 -> target.requireActivity().defaultViewModelCreationExtras
        else -> target.requireActivity().defaultViewModelProviderFactory
    }
}
