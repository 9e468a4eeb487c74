package screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ends an effect ([kind] 6: removes the lifecycle observer [second] from the owner [first]; 11:
 * removes the auth listener [second] from the login controller [first]).
 */
class DisposeHandle(private val kind: Int, private val first: Any, private val second: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            else -> (first as login.LoginController).authState.removeListener(second)
        }
    }
}

/**
 * One row of a settings-like list ([kind] picks the list); the rows' own content is not in the
 * first commit. Built with the list, the selection state and the owning screen.
 */
class ListRowContent(val items: List<*>, val selected: Any?, val owner: Any?, val kind: Int)

/** One section of the settings page: [section]'s [rows] ([kind]: the compiled lambda's case). */
class SettingsSectionContent(val kind: Int, val section: Any?, val fragment: Any?, val navigator: Any?, val rows: List<*>)
