package app.guide.pages

import app.fade.Label
import app.guide.GuideViewModel

// The forms PopBackStackAction uses: the next route looked up through the view model, and a label's route.

/** GuideViewModel.findNextRoute, called on the view model. */
fun GuideViewModel.findNextRoute(baseRouteString: String): Label? = GuideViewModel.findNextRoute(baseRouteString)

/** The route of a guide step in the guide's NavHost: its key. */
val Label.route: String get() = getKey()
