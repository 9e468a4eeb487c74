package app.route

import app.fade.Label
import app.guide.GuideViewModel
import androidx.navigation.NavController

/**
 * Moves the guide to the step [label]: it becomes the stored current guide route (where
 * GuideViewModel.findNextRoute continues from) and the view model's route event, and the guide's
 * navigation opens the step's route, the label's key.
 */
fun navigateToRoute(viewModel: GuideViewModel, navController: NavController, label: Label) {
    GuideViewModel.setCurrentRoute(label)
    viewModel.routeCache.send(label)
    navController.navigate(label.getKey())
}
