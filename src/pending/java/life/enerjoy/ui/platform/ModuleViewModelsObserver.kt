/*
 * Ties ModuleViewModelStoreOwner to the observed lifecycle: ON_CREATE calls attach and ON_DESTROY
 * calls detach, each with null, while every other event does nothing.
 */
package life.enerjoy.ui.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ModuleViewModelsObserver : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> {
        ModuleViewModelStoreOwner.attach(null)
        throw NullPointerException()
      }

      Lifecycle.Event.ON_DESTROY -> {
        ModuleViewModelStoreOwner.detach(null)
        throw NullPointerException()
      }

      else -> {}
    }
  }
}
