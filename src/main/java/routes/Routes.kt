package routes

import androidx.lifecycle.MutableLiveData
import app.fade.GuideHomeChoice
import app.fade.Label
import app.fade.WelcomeChoice
import app.fade.getAllItems

// The guide's route stack as BarcodeWriter.navigateToRoute(NavigationState, ...) works it.

/** The guide's home route. */
class HomeRoute private constructor() {
    companion object {
        val INSTANCE: Label get() = GuideHomeChoice.GUIDE_HOME
    }
}

/** The welcome route of the guide. */
class WelcomeRoute private constructor() {
    companion object {
        val INSTANCE: Label get() = WelcomeChoice.WELCOME
    }
}

/** The route that enters the guide from home; reaching it completes the guide's start. */
open class GuideRoute(key: String) : Label(key) {
    companion object {
        val INSTANCE = GuideRoute("Guide")
    }
}

/** The tutorial route of the guide. */
class TutorialRoute private constructor(key: String) : Label(key) {
    companion object {
        val INSTANCE = TutorialRoute("Tutorial")
    }
}

/** The route of the shield guide variant. */
class ShieldRoute private constructor(key: String) : Label(key) {
    companion object {
        val INSTANCE = ShieldRoute("Shield")
    }
}

/** A route one level below the guide's main steps; shown only while the state allows it. */
open class SecondLevelRoute(key: String) : Label(key)

/** A detail route; shown only while the state allows it. */
open class DetailRoute(key: String) : Label(key)

/**
 * The routes the guide went through ([getBackStack]) and the routes waiting to join them
 * ([pendingRoutes]).
 */
object RouteStack {
    private val backStack = mutableListOf<Label>()

    /** The back stack itself. */
    val backStackHolder: MutableList<Label> get() = backStack

    /** The routes waiting to join the back stack. */
    val pendingRoutes = MutableLiveData<MutableList<Label>>(mutableListOf())

    fun getBackStack(): MutableList<Label> = backStack

    /** The route the guide goes on to from [route]: the step before it in the guide's walk order, or null. */
    fun parentOf(route: Label): Label? {
        val items = getAllItems()
        val index = items.indexOf(route)
        return if (index > 0) items[index - 1] else null
    }
}
