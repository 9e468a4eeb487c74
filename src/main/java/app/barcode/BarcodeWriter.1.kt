/*
 * Routes home and guide navigation requests and builds full-size ComposeViews for hosting Compose
 * content. The main navigateToRoute reads the first-launch and guide-completed flags from
 * GuidePrefs, the shared RouteStack back stack and its pending routes, and the current route held
 * in NavigationState. From these it issues zero or more navController.navigate calls with route
 * keys. Along the way it can change shared state: it merges pending routes into the back stack,
 * resets the current route, marks the guide completed and posts GuideState values to the state
 * object passed in. Each ComposeView helper ends in the context-and-content overload.
 */
package app.barcode

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import encode.hints.EncoderFactory
import config.RemoteConfig
import guide.GuidePrefs
import app.guide.GuideVariant
import guide.NavigationState
import guidestate.GuideState
import androidx.navigation.NavController
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.session.AccountManager
import routes.DetailRoute
import routes.GuideRoute
import routes.HomeRoute
import app.fade.Label
import routes.RouteStack
import routes.SecondLevelRoute
import routes.ShieldRoute
import routes.TutorialRoute
import routes.WelcomeRoute

abstract class BarcodeWriter : EncoderFactory {

    companion object {
        /**
         * True only when AccountManager returns a non-empty token.
         */
        @JvmStatic
        fun hasApiKey(): Boolean = AccountManager.getToken().isNotEmpty()

        @JvmStatic
        fun hasStoredToken(): Boolean =
            AccountManager.hasSessionToken

        /** A guide step click: see app.route.navigateToRoute. */
        @JvmStatic
        fun navigateToRoute(viewModel: app.guide.GuideViewModel, navController: NavController, label: app.fade.Label) =
            app.route.navigateToRoute(viewModel, navController, label)

        @JvmStatic
        fun navigateToRoute(
            coroutineScope: NavigationState,
            navController: NavController,
            item: Label
        ) {
            val homeRoute = HomeRoute.INSTANCE
            if (item == homeRoute) {
                val prefs = GuidePrefs.INSTANCE
                val firstLaunchShown = GuidePrefs.firstLaunchShown
                val properties = GuidePrefs.properties
                val nextHomeItems: Iterable<Label>
                // Once the first launch has been shown, a home request posts NotFirst and
                // navigates nowhere.
                if (firstLaunchShown.getValue(prefs, properties[2])) {
                    coroutineScope.guideState.postValue(GuideState.NotFirst)
                    nextHomeItems = emptyList()
                } else {
                    val guideCompleted = GuidePrefs.guideCompleted.getValue(prefs, properties[3])
                    val guideRoute = GuideRoute.INSTANCE
                    // Until the guide is completed, a home request opens the guide route instead
                    // of any stored back stack.
                    if (!guideCompleted) {
                        RouteStack.backStackHolder
                        nextHomeItems = listOf(guideRoute)
                    } else {
                        // Pending routes are appended to the back stack and then cleared, but only
                        // when the current route is not already in it. Clearing them means a later
                        // call does not append the same routes twice.
                        if (!RouteStack.getBackStack().contains(NavigationState.getCurrentRoute())) {
                            val backStack = RouteStack.getBackStack()
                            val pendingRoutes = RouteStack.pendingRoutes
                            backStack.addAll(pendingRoutes.value as List<Label>)
                            (pendingRoutes.value as MutableList<Label>).clear()
                        }
                        // Example: back stack [A, B, C] with current route B gives index 1, so A
                        // and then B are navigated to. A current route missing from the stack
                        // resets it to the guide route and navigates only there.
                        val index = RouteStack.getBackStack().indexOf(NavigationState.getCurrentRoute())
                        if (index == -1) {
                            NavigationState.setCurrentRoute(listOf(guideRoute).first())
                            nextHomeItems = listOf(guideRoute)
                        } else {
                            nextHomeItems = RouteStack.getBackStack().subList(0, index + 1)
                        }
                    }
                }
                // The routes are navigated to in list order, so the first entry is pushed first
                // and the last one ends on top.
                for (nextItem in nextHomeItems) {
                    navController.navigate(nextItem.getKey(), null)
                }
            } else {
                var subSubItem: Label? = null
                // Other items act only when the current route is home or the item itself;
                // otherwise subSubItem stays null and nothing is navigated.
                if (NavigationState.getCurrentRoute() == homeRoute || NavigationState.getCurrentRoute() == item) {
                    val isGuide = item is GuideRoute
                    // Guide items always merge pending routes into the back stack; other items do
                    // so only when the back stack holds at most one entry.
                    if (isGuide) {
                        val backStack = RouteStack.getBackStack()
                        val pendingRoutes = RouteStack.pendingRoutes
                        backStack.addAll(pendingRoutes.value as List<Label>)
                        (pendingRoutes.value as MutableList<Label>).clear()
                    } else if (RouteStack.getBackStack().size <= 1) {
                        val backStack = RouteStack.getBackStack()
                        val pendingRoutes = RouteStack.pendingRoutes
                        backStack.addAll(pendingRoutes.value as List<Label>)
                        (pendingRoutes.value as MutableList<Label>).clear()
                    }
                    val guideState = coroutineScope.guideState
                    // Guide items mark the guide completed. Welcome always posts First, tutorial
                    // posts First only when it is the back stack's last entry, and shield posts
                    // First only under the Shield remote variant.
                    if (isGuide) {
                        GuidePrefs.guideCompleted.setValue(GuidePrefs.INSTANCE, GuidePrefs.properties[3], true)
                    } else if (item == WelcomeRoute.INSTANCE) {
                        guideState.postValue(GuideState.First)
                    } else if (item == TutorialRoute.INSTANCE) {
                        if (RouteStack.getBackStack().lastOrNull() == item) {
                            guideState.postValue(GuideState.First)
                        }
                    } else if (item == ShieldRoute.INSTANCE) {
                        if (RemoteConfig.getGuideVariant() == GuideVariant.Shield) {
                            guideState.postValue(GuideState.First)
                        }
                    }
                    // Walks up the parents to the first route that is currently allowed
                    var candidate = RouteStack.parentOf(item)
                    while (candidate != null) {
                        // A second-level parent needs secondLevelEnabled, a detail parent needs
                        // detailEnabled, and any other parent is accepted at once. When no parent
                        // passes, nothing is navigated.
                        val allowed = if (candidate is SecondLevelRoute) {
                            coroutineScope.secondLevelEnabled
                        } else {
                            candidate !is DetailRoute || coroutineScope.detailEnabled
                        }
                        if (allowed) {
                            NavigationState.setCurrentRoute(candidate)
                            subSubItem = candidate
                            break
                        }
                        candidate = RouteStack.parentOf(candidate)
                    }
                }
                if (subSubItem != null) {
                    navController.navigate(subSubItem.getKey(), null)
                }
            }
        }

        @JvmStatic
        @JvmName("createComposeViewOn")
        /** The same ComposeView, made from this context. */
        fun Context.createComposeView(content: @Composable () -> Unit): ComposeView = createComposeView(this, content)

        /**
         * The view fills its parent in both dimensions (-1 is MATCH_PARENT), and its composition
         * is disposed when it is detached from the window, so the composition does not outlive the
         * view's attachment.
         */
        fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
            val view = ComposeView(context)
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            view.setContent(content)
            return view
        }

        /** The same view for a compiled composable lambda (a ComposableLambda is the lowered form of `@Composable () -> Unit`). */
        @Suppress("UNCHECKED_CAST")
        fun createComposeView(context: Context, content: androidx.compose.runtime.internal.ComposableLambda): ComposeView =
            createComposeView(context, content as @Composable () -> Unit)

    }
}
