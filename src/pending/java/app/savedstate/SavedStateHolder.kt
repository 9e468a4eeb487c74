/*
 * Adapts a ValueProviderRegistry into a saved-state and lifecycle owner. Registry calls are
 * forwarded to delegate. On creation it restores its SavedStateController from the Bundle stored
 * under the androidx.savedstate key, then registers a provider under that same key so the state is
 * written back on the next saveAll.
 */
package app.savedstate

import anim.core.ViewHolder
import android.os.Bundle
import androidx.lifecycle.LifecycleRegistry
import app.codec.SavedStateController
import app.compat.Settings2
import app.core4.ViewModelProvider
import app.state.SavedStateImpl
import app.ui.lambdas.Applicable

class SavedStateHolder(val delegate: ValueProviderRegistry) : ComposeKey by delegate, ViewModelProvider {

 val stateController = SavedStateController(SavedStateImpl(this, Applicable(this, 4)))

 /**
  * createUnsafe skips the main-thread checks that the default LifecycleRegistry factory performs.
  */
 val lifecycleState = LifecycleRegistry.createUnsafe(this)

 val stateRegistry = stateController.registry as Settings2

 init {
  val restored = delegate.takeRestored("androidx.savedstate.SavedStateRegistry")
  // A missing entry, or one that is not a Bundle, is passed on as null.
  stateController.restore(restored as? Bundle)
  delegate.registerProvider("androidx.savedstate.SavedStateRegistry", Applicable(this, 13))
 }

 override fun getSavedStateRegistry(): Settings2 {
  return stateRegistry
 }

 override fun getLifecycle(): ViewHolder {
  return lifecycleState
 }
}
