package app.util4

import androidx.navigation.NavController
import app.analytics3.EventBase
import app.analytics3.ThemeRegistry
import app.guide.GuideStorage
import app.guide2.GuideViewModel

/** Shared helpers of the guide screens (add members as needed). */
object AppUtils {
    /**
     * Step [route] of the extend guide is done: the view model's event carries it, and the guide
     * goes on to the step after it in ThemeRegistry's order, which becomes the stored current step
     * (where the guide resumes). After the last step there is no route to open; the event is all.
     */
    @JvmStatic
    fun navigateToRoute(viewModel: GuideViewModel, navController: NavController, route: EventBase) {
        viewModel.eventLiveData.send(route)
        val next = ThemeRegistry.nextOf(route) ?: return
        GuideStorage.currentExtendRoute = next.name
        navController.navigate(next.name)
    }
}
