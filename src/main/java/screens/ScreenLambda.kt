package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.compose
import app.coroutine3.ProfileViewModel
import app.home.TabTitle
import app.onboarding.GoalPickerFragment
import app.ui.common.RenderProfileScreen
import life.enerjoy.alarm.R

/**
 * A route's content ([kind] 6: the Profile tab, the profile screen (app.ui.common.RenderProfileScreen,
 * as app.ui.callbacks.ScreenLambda 15 calls it) with the tab graph's controller [first]; 3 the
 * widget guide's WidgetCheer page, which exists nowhere else: it shows its title; 4 the Picker page: the
 * host GoalPickerFragment's goal picker).
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind) {
            6 -> RenderProfileScreen(Modifier, first as androidx.navigation.NavController, viewModel<ProfileViewModel>())
            3 -> TabTitle(R.string.widget_guide_cheer)
            // the goal picker of the widget guide's host (LambdaDispatcher 9): done, it goes on to WidgetWelcome
            else -> (first as GoalPickerFragment).renderScreen { (second as androidx.navigation.NavController).navigate("WidgetWelcome") }
        }
    }
}
