package nav

import androidx.navigation.NavController

/** The key of a list item ([kind] 13: the item itself). */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item ?: "null"
}

/** Navigates by the action [resId] only when the current destination has it (a second tap after leaving does nothing). */
fun NavController.safeNavigate(resId: Int) {
    if (currentDestination?.getAction(resId) != null) navigate(resId)
}

/** [safeNavigate] with [args]. */
fun NavController.safeNavigateWithArgs(resId: Int, args: android.os.Bundle) {
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}
