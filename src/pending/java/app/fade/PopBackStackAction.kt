package app.fade

import app.guide.GuideViewModel
import app.navigation.NavContext
import app.route.navigateToRoute

/**
 * Callable action whose kind picks the target: 0 to 10 each go to one fixed choice, and any other
 * value pops the back stack instead.
 */
class PopBackStackAction(
    val routeHost: GuideViewModel,
    val navController: NavContext,
    val kind: Int
): () -> Unit {

    /**
     * Defaults kind to 11, which no branch matches, so this form always runs the pop-back-stack
     * path.
     */
    constructor(navController: NavContext, routeHost: GuideViewModel) : this(routeHost, navController, 11)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Only kind 0 sets the refresh flag, and it does so before navigating.
                routeHost.needsRefresh = true
                navigateToRoute(
                    routeHost,
                    navController,
                    ChickenQuestionChoice.ZERO
                )
            }
            1 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    InfluencerInputChoice.ONE
                )
            }
            2 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    MotivationChoice.TWO
                )
            }
            3 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    FingerprintChoice.THREE
                )
            }
            // Kinds 3, 4 and 8 all use FingerprintChoice, each with a different entry.
            4 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    FingerprintChoice.FOUR
                )
            }
            5 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    TripleChoice.SECOND
                )
            }
            6 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    GuideHomeChoice.GUIDE_HOME                
                )
            }
            7 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    ToolChoice.PLANNER                    
                )
            }
            8 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    FingerprintChoice.FINGERPRINT                
                )
            }
            9 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    BeforeAndAfterChoice.BEFORE_AND_AFTER
                )
            }
            10 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    TripleChoice.THIRD
                )
            }
            else -> {
                // Pops the back stack down to the route that the host finds for the current destination
                val route: String = navController.currentDestination?.route ?: ""
                // With no current route the lookup gets an empty string. A null result pops
                // nothing. Passing false keeps the target route on the stack.
                routeHost.findNextRoute(route)?.let { targetRoute ->
                    navController.popBackStack(targetRoute.route, false)
                }
            }
        }
    }
}
