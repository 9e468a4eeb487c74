package widgetguide

import androidx.compose.runtime.Composer
import app.compose.compose
import app.home.TabTitle
import life.enerjoy.alarm.R

/**
 * A route's content by [kind]: 0-2 the widget guide's WidgetWelcome, WidgetLongPress and
 * WidgetAdd pages, 3 the Discover tab. These screens exist nowhere else: each shows its title.
 */
class WidgetScreenLambda(val navController: androidx.navigation.NavHostController?, val kind: Int) :
    Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        TabTitle(
            when (kind) {
                0 -> R.string.widget_guide_welcome
                1 -> R.string.widget_guide_long_press
                2 -> R.string.widget_guide_add
                else -> R.string.tab_title_discover
            }
        )
    }
}
