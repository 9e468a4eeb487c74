/*
 * Yields the fragment's own default view-model creation extras each time it is invoked, rather
 * than the activity's.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.defaultViewModelCreationExtras
}
