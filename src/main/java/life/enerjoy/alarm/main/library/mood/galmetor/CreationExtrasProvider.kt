/*
 * Lazily yields the host activity's default creation extras; requireActivity throws if the
 * fragment is not attached when invoked.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
