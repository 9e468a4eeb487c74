package screens

import androidx.compose.runtime.Composer
import app.compose.compose
import app.home.TabTitle
import life.enerjoy.alarm.R

/**
 * A route's content ([kind] 6: the Profile tab; 3 and 4 the widget guide's WidgetCheer and Picker
 * pages), captures [first] and [second]. These screens exist nowhere else: each shows its title.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        TabTitle(
            when (kind) {
                6 -> R.string.tab_title_profile
                3 -> R.string.widget_guide_cheer
                else -> R.string.widget_guide_picker
            }
        )
    }
}
