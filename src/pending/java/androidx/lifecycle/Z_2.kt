/*
 * Merges handle state restored from the registry with state already held, and on save writes that
 * state plus each provider's non-empty state into one bundle. restoreState runs only once until
 * saveState clears the restored flag.
 */
package androidx.lifecycle

import android.os.Bundle
import bundles.BundleWriter
import lazyvalue.LazyValues
import saving.StateSaver
import app.compat.Bundles
import app.compat.Settings2
import statekeeping.BundleProvider

/**
 * Keeps the restored handle state of a view model store owner and writes the
 * state of every handle back into one bundle when state is saved.
 */
class Z_2(
    val registry: Settings2,
    viewModelStoreOwner: l0_2
) : BundleProvider {
    var restored: Boolean = false
    var savedState: Bundle? = null

    val providers = LazyValues.create(Y_2(viewModelStoreOwner, 0))

    override fun saveState(): Bundle {
        kotlin.collections.Q_2.c()
        val bundle: Bundle = Bundles.bundleOf()
        savedState?.let { saved ->
            bundle.putAll(saved)
        }
        // Each provider's state is stored under its key, overwriting any copied entry with the
        // same key.
        for (entry in (providers.value as a0_2).b.entries) {
            val key = entry.key as String
            val state = ((entry.value as U_2).b.f as StateSaver).save()
            if (!state.isEmpty) {
                BundleWriter.putBundle(bundle, key, state)
            }
        }

        restored = false
        return bundle
    }

    fun restoreState() {
        if (!restored) {
            // State is consumed from the registry and merged over what is already held.
            val stateBundle = registry.consumeBundle("androidx.lifecycle.internal.SavedStateHandlesProvider")

            kotlin.collections.Q_2.c()
            val bundle = Bundles.bundleOf()
            savedState?.let { bundle.putAll(it) }
            if (stateBundle != null) bundle.putAll(stateBundle)
            savedState = bundle

            restored = true

            // Reads providers.value so the lazy provider map is created now.
            providers.value as a0_2
        }
    }

}
