/*
 * Supplies the given fragment's default view-model factory, read at call time, as the factory
 * producer for ViewModelLazy.
 */
package life.enerjoy.alarm.routine.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
