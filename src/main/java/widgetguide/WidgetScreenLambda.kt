package widgetguide

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.compose.compose
import app.onboarding.GuideScreenContent

/** A route's content: step [kind] of the first commit's GuideScreenContent (0-2 the widget guide's pages, else the Discover screen). */
class WidgetScreenLambda(val navController: androidx.navigation.NavHostController?, val kind: Int) :
    Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        (scope as AnimatedContentScope).GuideScreenContent(kind, navController!!)
    }
}
