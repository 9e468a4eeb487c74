package app.compat

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/** SavedStateRegistry.consumeRestoredStateForKey. */
fun SavedStateRegistry.consumeBundle(key: String): Bundle? = consumeRestoredStateForKey(key)

/** SavedStateRegistry.registerSavedStateProvider. */
fun SavedStateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
