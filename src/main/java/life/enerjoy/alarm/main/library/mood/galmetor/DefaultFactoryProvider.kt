/*
 * Yields the fragment's own default view-model factory when invoked, read on each call rather than
 * captured at construction.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
