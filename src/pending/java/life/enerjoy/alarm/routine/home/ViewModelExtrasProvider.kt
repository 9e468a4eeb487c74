/*
 * Supplies the given fragment's default creation extras, read at call time, as the extras producer
 * for ViewModelLazy.
 */
package life.enerjoy.alarm.routine.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.defaultViewModelCreationExtras
    }
}
