package ui.span

import com.google.firebase.crashlytics.FirebaseCrashlytics
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem

/**
 * Small callbacks chosen by [kind]: 8 runs when the habits of the Discover item [target] were
 * added as a routine, and notes it in the crash log.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                val id = when (val item = target as DiscoverItem) {
                    is CommonItem -> item.routine.id
                    is LongGraphItem -> item.routine.id
                }
                FirebaseCrashlytics.getInstance().log("discover routine added: $id")
            }
        }
    }
}
