/*
 * Returns the host activity's ViewModelStore for switchId 0, its default creation extras for 1,
 * and its default factory otherwise; requireActivity throws when the fragment is not attached.
 */
package animation

class ActivityOwnerAccessor(
    val fragment: AddWaterCalculatorFragment,
    val switchId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                val store = fragment.requireActivity().viewModelStore
                return store
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }

}
