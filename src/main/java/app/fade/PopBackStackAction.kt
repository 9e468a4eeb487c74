/*
 * Wraps one navigation step in a no-argument function so it can be passed around as a callback.
 * The kind fixed at construction picks the step. Kinds 0 through 10 each call navigateToRoute with
 * the host GuideViewModel, the NavController and one fixed choice. Any other kind pops the back
 * stack to a route that the host derives from the current destination. Only kind 0 writes to the
 * host.
 */
package app.fade

import app.guide.GuideViewModel
import androidx.navigation.NavController
import app.route.navigateToRoute
import app.guide.pages.findNextRoute
import app.guide.pages.route

class PopBackStackAction(
    val routeHost: GuideViewModel,
    val navController: NavController,
    val kind: Int
): () -> Unit {

    /**
     * This constructor takes its arguments in swapped order and fixes kind at 11, which matches no
     * numbered branch, so such instances always take the back-stack popping path.
     */
    constructor(navController: NavController, routeHost: GuideViewModel) : this(routeHost, navController, 11)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 is the only branch that changes host state, and it raises needsRefresh
                // before navigating, so the flag is already set when navigateToRoute runs.
                routeHost.needsRefresh = true
                navigateToRoute(
                    routeHost,
                    navController,
                    ChickenQuestionChoice.CHICKEN_QUESTION
                )
            }
            // Kinds 1 to 10 differ only in the choice they pass; adding a kind means adding a
            // branch here and passing its number to the primary constructor.
            1 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    InfluencerInputChoice.INFLUENCER_INPUT
                )
            }
            2 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    MotivationChoice.SUPPORT_SYSTEM
                )
            }
            3 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    MotivationChoice.LIFESTYLE
                )
            }
            4 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    MotivationChoice.BECOME_ORGANIZED
                )
            }
            5 -> {
                navigateToRoute(
                    routeHost,
                    navController,
                    TripleChoice.TRIPLE_BEST_CHOICE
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
                    TripleChoice.TRIPLE_HABITS_CHOICE
                )
            }
            else -> {
                // Pops the back stack down to the route that the host finds for the current destination
                val route: String = navController.currentDestination?.route ?: ""
                // With no current destination the empty string is looked up. If findNextRoute
                // returns null nothing happens; otherwise popBackStack with inclusive false keeps
                // the target route on top.
                routeHost.findNextRoute(route)?.let { targetRoute ->
                    navController.popBackStack(targetRoute.route, false)
                }
            }
        }
    }
}
