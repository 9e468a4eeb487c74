/*
 * Renders one guide screen chosen by a case index fixed at construction. Each branch passes a null
 * first argument and, for some screens, the GuideViewModel or a TrackAction. Every branch also
 * passes an AnalyticsAction built from the view model, the NavController and a number specific to
 * that screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.guide.ui.ContinueScreen
import app.guide.ui.GoalScreen
import app.guide.ui.ReminderScreen
import app.guide.ui.RoutineIntroScreen
import app.guide.ui.RoutineSummaryScreen
import app.guide.ui.StartScreen
import app.guide.ui.ThankYouScreen
import app.guide.ui.VideoScreen
import app.guide.ui.WellDoneScreen
import app.guide2.GuideViewModel
import androidx.navigation.NavController

/**
 * Holds the dependencies that the screen callbacks are built from, while caseIndex decides which
 * screen every invocation draws.
 */
class ComposableScreenLambda(
    private val manager: GuideViewModel,
    private val description: NavController,
    private val caseIndex: Int
) {
    /**
     * Has the shape of a navigation destination's content, taking the animation scope and the back
     * stack entry, but the branch it chooses depends only on caseIndex.
     */
    @Composable
    operator fun invoke(
        inst: AnimatedContentScope,
        fragment: NavBackStackEntry
    ) {
        // Indexes 0 to 7 map to named screens, and any other value, negative ones included, shows
        // ThankYouScreen. For example, caseIndex 2 gives ReminderScreen with TrackAction(manager,
        // 0) and AnalyticsAction(manager, description, 3).
        when (caseIndex) {
            // Because remember is keyed on manager and description, the same callback object is
            // kept across recompositions, and a new one is built only when either key changes.
            0 -> RoutineIntroScreen(
                null,
                remember(manager, description) { AnalyticsAction(manager, description, 5) }
            )

            1 -> ContinueScreen(
                null,
                remember(manager) { TrackAction(manager, 1) },
                remember(manager, description) { AnalyticsAction(manager, description, 4) }
            )

            2 -> ReminderScreen(
                null,
                remember(manager) { TrackAction(manager, 0) },
                remember(manager, description) { AnalyticsAction(manager, description, 3) }
            )

            3 -> GoalScreen(
                null,
                manager,
                remember(manager, description) { AnalyticsAction(manager, description, 7) }
            )

            4 -> VideoScreen(
                null,
                manager,
                remember(manager, description) { AnalyticsAction(manager, description, 0) }
            )

            5 -> WellDoneScreen(
                null,
                remember(manager, description) { AnalyticsAction(manager, description, 1) }
            )

            6 -> RoutineSummaryScreen(
                null,
                manager,
                remember(manager, description) { AnalyticsAction(manager, description, 6) }
            )

            7 -> StartScreen(
                null,
                remember(manager, description) { AnalyticsAction(manager, description, 8) }
            )

            else -> ThankYouScreen(
                null,
                manager,
                remember(manager, description) { AnalyticsAction(manager, description, 2) }
            )
        }
    }
}
