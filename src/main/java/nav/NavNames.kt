package nav

/** A Compose navigation graph being built. */
typealias GraphBuilder = androidx.navigation.NavGraphBuilder

/** The app's NavController. */
typealias NavigatorHandle = androidx.navigation.NavController

/** The key of a list item ([kind] 13: the item itself). */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item ?: "null"
}
