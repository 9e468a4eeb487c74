/*
 * When invoked, returns a ViewModel piece of the fragment's activity chosen by kind: 0 the store,
 * 1 the creation extras, otherwise the factory.
 */
package pomodoro.ui

import androidx.fragment.app.Fragment

class ActivityOwnerGetter (val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
