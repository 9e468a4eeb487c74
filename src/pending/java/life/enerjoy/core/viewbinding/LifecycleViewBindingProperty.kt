/*
 * Property delegate that creates a view binding on first read and caches it until the host
 * activity is destroyed. getValue builds the binding through viewBinder and registers a
 * ClearOnDestroyLifecycleObserver on the activity lifecycle; after ON_DESTROY that observer calls
 * clear, so the next read builds a new binding.
 */
package life.enerjoy.core.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import binding.ViewBindingBase
import kotlin.reflect.KProperty

abstract class LifecycleViewBindingProperty<R : Any, VB : ViewBindingBase>(
  private val viewBinder: (R) -> VB,
) : ViewBindingProperty<R, VB> {

  private var cachedBinding: VB? = null

  protected abstract fun getHostActivity(thisRef: R): ComponentActivity

  override fun getValue(thisRef: R, property: KProperty<*>): VB {
    cachedBinding?.let { return it }

    val lifecycle = getHostActivity(thisRef).lifecycle
    val viewBinding = viewBinder(thisRef)
    // If the activity is already destroyed, the binding is returned but neither cached nor
    // observed, so each later read creates a fresh one.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
      lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
      cachedBinding = viewBinding
    }
    return viewBinding
  }

  override fun clear() {
    cachedBinding = null
  }

  private class ClearOnDestroyLifecycleObserver(
    val property: ViewBindingProperty<*, *>,
  ) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        // The binding is cleared on a later main-looper pass, not while ON_DESTROY is dispatched.
        mainHandler.post { property.clear() }
      }
    }

    private companion object {

      private val mainHandler = Handler(Looper.getMainLooper())
    }
  }
}
