/*
 * Lifecycle observer whose single callback handles every event of its owner the same way, without
 * checking which event arrived.
 */
package life.enerjoy.core.scheduler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleRunnableObserver : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    throw NullPointerException()
  }
}
