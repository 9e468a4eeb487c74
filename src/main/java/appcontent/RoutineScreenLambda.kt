package appcontent

import androidx.compose.runtime.Composer
import app.compose.compose
import app.home.FragmentTab
import home.HomeScreenFragment

/**
 * The Routine tab's content in the main tab graph: the today list (home.HomeScreenFragment) shown
 * in the tab. [navController], [navigate] and [homeState] are the graph's.
 */
class RoutineScreenLambda(
    val navController: androidx.navigation.NavHostController?,
    val navigate: Function1<*, *>?,
    val homeState: app.home.HomeState?,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) =
        composer.compose { FragmentTab("Routine") { HomeScreenFragment() } }
}
