/*
 * Yields the host activity's ViewModelStore, so view models created through it are shared with the
 * activity and outlive the fragment.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
