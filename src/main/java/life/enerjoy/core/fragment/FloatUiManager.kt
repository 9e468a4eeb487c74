/*
 * Lifecycle observer whose callback ignores every event, so registering it with an owner has no
 * effect.
 */
package life.enerjoy.core.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FloatUiManager : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
