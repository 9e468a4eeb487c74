package app.compat

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/** The saved-state registry of a component (SavedStateRegistry). */
typealias Settings2 = SavedStateRegistry

/** SavedStateRegistry.consumeRestoredStateForKey. */
fun SavedStateRegistry.consumeBundle(key: String): Bundle? = consumeRestoredStateForKey(key)

/** SavedStateRegistry.registerSavedStateProvider. */
fun SavedStateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
