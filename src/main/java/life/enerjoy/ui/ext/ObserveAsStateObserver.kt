/*
 * Internal lifecycle observer that handles each owner event identically, without branching on the
 * event type.
 */
package life.enerjoy.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserveAsStateObserver() : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    throw NullPointerException()
  }
}
