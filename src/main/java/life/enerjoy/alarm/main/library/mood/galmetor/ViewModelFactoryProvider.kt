/*
 * Yields the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is not attached at that moment.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
