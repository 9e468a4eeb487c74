package app.brinotor

import androidx.navigation.fragment.NavHostFragment
import life.enerjoy.alarm.notifaction.NotificationSettingsFragment

/**
 * Each instance runs one fixed branch chosen by kind. The target is cast to the type that branch
 * expects, so a mismatched pair throws ClassCastException. Any kind not listed falls to the final
 * branch.
 */
class MultiCaseFunction0(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Branches that act only for their side effect return Unit. The others return a freshly built
     * object or the target itself.
     */
    override fun invoke(): Any? {
        when (kind) {
            20 -> {
                NavHostFragment.findNavController((target as NotificationSettingsFragment)).navigateUp()
                return Unit
            }
            // The other kinds need names the first commit lacks; their bodies wait in src/pending (MultiCaseFunction0.2.kt).
            else -> throw IllegalStateException("MultiCaseFunction0 kind $kind is not in the build")
        }
    }
}
