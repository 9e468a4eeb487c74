package widgetguide

import androidx.compose.runtime.Composer
import app.alarm.vip.AlarmVipManager
import app.compose.compose
import app.home.TabTitle
import discover.DiscoverContent
import life.enerjoy.alarm.R

/**
 * A route's content by [kind]: 0-2 the widget guide's WidgetWelcome, WidgetLongPress and
 * WidgetAdd pages (these exist nowhere else: each shows its title), 3 the Discover tab: the
 * discover screen with the config's discover section, as app/onboarding/GuideScreenContent.kt
 * (the source form of these routes, pending) runs it for every step past the widget pages.
 */
class WidgetScreenLambda(val navController: androidx.navigation.NavHostController?, val kind: Int) :
    Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind) {
            0 -> TabTitle(R.string.widget_guide_welcome)
            1 -> TabTitle(R.string.widget_guide_long_press)
            2 -> TabTitle(R.string.widget_guide_add)
            else -> DiscoverContent(navController = navController!!, discover = AlarmVipManager.getVipData()?.discover)
        }
    }
}
