package app.list

import life.enerjoy.alarm.main.profile.setting.SettingsFragment

// Supplies the hosting activity's view model store, creation extras and factory, or the fragment itself.
class ActivityLookup(
    @JvmField val fragment: SettingsFragment,
    @JvmField val variant: Int,
) : () -> Any {

    /**
     * Results are activity-scoped, so view models are shared across its fragments. requireActivity
     * throws when the fragment is detached.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
