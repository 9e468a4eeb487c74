// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 7, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package guide

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.compose
import onboarding.OnboardingStep

/** The guide pages of [step] in [navController]; [onEvent] gets the page events. */
@Suppress("UNUSED_PARAMETER")
fun GuideFlow(modifier: Modifier, navController: NavHostController, onEvent: (Any) -> Unit, step: OnboardingStep, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}
