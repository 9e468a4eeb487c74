package app.privatro

import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's view-model store, creation extras or factory, depending on mode.
class ActivityViewModelLookup(
    val fragment: PrivaTroFragment,
    val mode: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so call this
     * only while attached. Modes other than 0 and 1 return the factory.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
