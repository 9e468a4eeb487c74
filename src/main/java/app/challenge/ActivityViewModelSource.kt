package app.challenge

/**
 * Supplies the view model store, creation extras and factory of the hosting activity,
 * so the view model is shared with it.
 */
class ActivityViewModelSource(val fragment: BadgePopupFragment, val kind: Int) : Function0<Any> {
    /**
     * Kind 0 returns the store, 1 the creation extras and any other value the factory.
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        when (kind) {
            0 ->  return fragment.requireActivity().viewModelStore
            1 ->  return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
