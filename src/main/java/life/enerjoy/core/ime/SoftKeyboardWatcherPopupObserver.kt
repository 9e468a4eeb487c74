/*
 * Lifecycle observer that acts only on the ON_CREATE and ON_DESTROY events of its owner; every
 * other event, such as ON_PAUSE or ON_RESUME, falls through with no effect.
 */
package life.enerjoy.core.ime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SoftKeyboardWatcherPopupObserver : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> {
        throw NullPointerException()
      }

      Lifecycle.Event.ON_DESTROY -> {
        throw NullPointerException()
      }

      else -> {}
    }
  }
}
