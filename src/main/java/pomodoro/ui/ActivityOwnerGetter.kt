package pomodoro.ui

import androidx.fragment.app.Fragment as OwnerFragment

/**
 * Kind 0 gives the store, 1 the extras, every other kind the factory.
 */
class ActivityOwnerGetter (val fragment: OwnerFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
