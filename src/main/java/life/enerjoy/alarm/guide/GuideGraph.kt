package life.enerjoy.alarm.guide

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.fade.ComposableFadeHandler
import app.fade.FadeComposableLambda
import app.guide.GuideViewModel

/**
 * The question guide's pages as destinations of its NavHost. The graph builder of the first commit
 * (NavGraphSetup(19)) exists nowhere, so the route of each page is inferred: every page's click handler
 * (OptionClickHandler / PopBackStackAction) names the route it goes on to, and the pages follow the
 * default guide variant's page order (AppInitializer 5), so a page sits at the route of the step
 * before the one its handler names. The three-step question pages (kinds 9-11) sit at their own
 * routes (the route their tripleQuestion draws) and name the "...NewYear" route after them, whose
 * page (kinds 5-7) names the next three-step route. Pages of the order that no kind shows (Intro,
 * the four Focus pages) are left out. The welcome page's two entrances set [GuideViewModel.isLoaded]
 * (false: "Get started", true: "I have a code") before both go to "GuideWelcome": with a code it
 * draws kind 22 (Done → the influencer-code pages), else kind 21. Kinds that belong to other variants' orders (the tool pages, RelateFourth,
 * SleepTime) are not registered. "Fingerprint", where the last question page leads, ends the guide ([onEnd]).
 */
private val fadePages = listOf(
    "GuideWelcome" to 21, // intro → Flower (22 with a code: Done → InfluencerInput)
    "Flower" to 13, // → RelateFirst
    "RelateFirst" to 16, // → RelateThird
    "RelateThird" to 14, // → RelateSecond
    "RelateSecond" to 2, // question → BecomeOrganized
    "BecomeOrganized" to 0, // question → Distract
    "BetterLife" to 28, // emoji question → SupportSystem
    "InfluencerSuccess" to 28, // → SupportSystem
    "SupportSystem" to 3, // question → Motivate
    "Motivate" to 20, // → CircleReport
    "CircleReport" to 1, // question → Procrastinate
    "Lifestyle" to 19, // before and after → CreatingReport
    "CreatingReport" to 18, // → Admire
    "Admire" to 12, // → BeforeAndAfter
    "BehaviorScience" to 8, // → TripleBest
    "TripleBest" to 11, // three-step question (tripleQuestion) → TripleBestNewYear
    "TripleBestNewYear" to 7, // → TripleHabits
    "TripleHabits" to 10, // three-step question → TripleHabitsNewYear
    "TripleHabitsNewYear" to 6, // → TripleOrganize
    "TripleOrganize" to 9, // three-step question → TripleOrganizeNewYear
    "TripleOrganizeNewYear" to 5, // → GraphGoodDay
    "InfluencerInput" to 15, // the influencer code page → ChickenQuestion with a valid code
    "ChickenQuestion" to 23, // → InfluencerSuccess
)

/** ComposableFadeHandler's pages: route to kind. */
private val fadeHandlerPages = listOf(
    "Distract" to 5, // question → BetterLife
    "Procrastinate" to 2, // question → Energy
    "Energy" to 1, // question → GetUpTime
    "GetUpTime" to 3, // question → Lifestyle
    "BeforeAndAfter" to 4, // → BehaviorScience
    "GraphGoodDay" to 6, // question → Fingerprint
)

fun NavGraphBuilder.guidePages(guide: GuideViewModel, navController: NavHostController, onEnd: () -> Unit) {
    for ((route, kind) in fadePages) {
        composable(route) { FadeComposableLambda(guide, navController, if (route == "GuideWelcome" && guide.isLoaded) 22 else kind).invoke(this, it, currentComposer, 0) }
    }
    for ((route, kind) in fadeHandlerPages) {
        composable(route) { ComposableFadeHandler(guide, navController, kind).invoke(this, it, currentComposer, 0) }
    }
    composable("Fingerprint") { LaunchedEffect(Unit) { onEnd() } }
}
