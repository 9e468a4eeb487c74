/*
 * Returns the activity's default provider factory for mode 0, its view-model store for mode 1, and
 * its creation extras for any other mode.
 */
package app.home

import life.enerjoy.alarm.main.MainActivity

class MainActivityGetter(val activity: MainActivity, val mode: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
