package saving

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.navGraphId
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/**
 * What a nav host saves, chosen by [kind]: 2 the NavController's state (an empty bundle when it has
 * none), 3 the NavHostFragment's graph id.
 */
class StateSaver(val target: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        2 -> (target as NavController).saveState() ?: Bundle.EMPTY
        else -> {
            val graphId = (target as NavHostFragment).navGraphId
            if (graphId != 0) bundleOf("android-support-nav:fragment:graphId" to graphId) else Bundle.EMPTY
        }
    }
}
