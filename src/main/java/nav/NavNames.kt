package nav

/** A Compose navigation graph being built. */
typealias GraphBuilder = androidx.navigation.NavGraphBuilder

/** The app's NavController. */
typealias NavigatorHandle = androidx.navigation.NavController

/** The key of a list item ([kind] 13: the item itself). */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item ?: "null"
}

/** Navigates by the action [resId] only when the current destination has it (a second tap after leaving does nothing). */
fun NavigatorHandle.safeNavigate(resId: Int) {
    if (currentDestination?.getAction(resId) != null) navigate(resId)
}

/** [safeNavigate] with [args]. */
fun NavigatorHandle.safeNavigateWithArgs(resId: Int, args: android.os.Bundle) {
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}
