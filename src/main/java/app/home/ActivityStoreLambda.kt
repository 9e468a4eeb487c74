/*
 * Returns the host activity's view-model store for modes 0, 3 and 6, its creation extras for modes
 * 1, 4 and 7, and its provider factory for any other mode.
 */
package app.home

import life.enerjoy.alarm.main.MainFragment

class ActivityStoreLambda(val fragment: MainFragment, val mode: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (mode) {
            0, 3, 6 -> fragment.requireActivity().viewModelStore
            1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
