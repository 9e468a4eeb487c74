package app.home

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import home.HomeViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.dialog
import life.enerjoy.alarm.R
import life.enerjoy.alarm.web.WebDialog
import app.audio.AudioPlayerViewModel
import app.coroutine.MultiSuspendLambda
import app.dispatch.LambdaDispatcher
import app.ui.callbacks.ContentLambda
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import tabs.BottomTabs
import tabs.route

/** The bottom bar's tabs, in bar order. */
val mainTabs = listOf(MainTab.Routine, MainTab.Discover, MainTab.Library, MainTab.Challenge, MainTab.Profile)

/**
 * The main screen's tabs: the tab graph (LambdaDispatcher kind 15: routes Routine,
 * Profile, Discover, Challenge, Library) above the bottom bar (ContentLambda 29, its tabs
 * ScreenLambda2 kind 8). A tap on a tab goes to [BottomTabs.tabEvents]; MultiSuspendLambda kind 15
 * hands it to ShortcutHandler kind 0, which navigates to the tab's route. Starts on the Library tab.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainTabsScreen(audioViewModel: AudioPlayerViewModel, navigate: Function1<*, *>?) {
    // Beside the tab routes the graph holds the quiz page a Discover quiz card navigates to by id
    // (LambdaDispatcher kind 18: 2131361971), a dialog fragment of the hosting fragment.
    val host = LocalView.current.findFragment<Fragment>()
    val navController = rememberNavController(remember(host) { DialogFragmentNavigator(host.requireContext(), host.childFragmentManager) })
    val tabs = remember { BottomTabs() }
    val tabsState = remember { mutableStateOf<Any?>(mainTabs) }
    val centerButtonState = remember { mutableStateOf<Any?>(false) }
    // The centre slot (the wheel tab, StartupTaskSupplier 19) shows while the wheel's tab entrance is on
    // (the first commit's app.streak.TimedStateUpdater sets it so; its host composable is lost).
    LaunchedEffect(Unit) { centerButtonState.value = app.wheel.WheelSettings.isWheelTabEntranceEnabled() }
    val homeState = remember { HomeState() }
    val owner = LocalLifecycleOwner.current
    LaunchedEffect(tabs, owner) {
        (MultiSuspendLambda(tabs, owner, navController, null, 15) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // The main screen's selected tab (HomeViewModel.currentTab, which widgets and a challenge's start set) is the tab
    // shown: a tab set there opens as a tap on it does, and a tab opened is set there.
    val homeViewModel = remember(host) { ViewModelProvider(host.requireActivity())[HomeViewModel::class.java] }
    LaunchedEffect(homeViewModel) {
        homeViewModel.currentTab.collect { if (it in mainTabs && it.route != navController.currentDestination?.route) tabs.tabEvents.value = it }
    }
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { e -> mainTabs.find { it.route == e.destination.route }?.let { homeViewModel.currentTab.value = it } }
    }
    val bar = remember {
        composableLambdaInstance(-1487304464, true, ContentLambda(navController, tabs, tabsState, centerButtonState, 29)) as @Composable () -> Unit
    }
    Box(Modifier.fillMaxSize()) {
        // The bar comes first in the tree (drawn at the bottom), the routes fill the space above it.
        Box(Modifier.align(Alignment.BottomCenter)) { bar() }
        NavHost(
            navController,
            startDestination = MainTab.Library.route,
            modifier = Modifier.fillMaxSize().padding(bottom = 70.dp),
        ) {
            (LambdaDispatcher(navController, navigate, homeState, audioViewModel, 15) as NavGraphBuilder.() -> Unit)()
            dialog<WebDialog>(R.id.web_dialog)
        }
    }
}

/** A tab whose content is a fragment ([create]), added to the hosting fragment under [tag] while the tab shows. */
@Composable
fun FragmentTab(tag: String, create: () -> Fragment) {
    val host = LocalView.current.findFragment<Fragment>()
    val containerId = remember { View.generateViewId() }
    AndroidView(factory = { FragmentContainerView(it).apply { id = containerId } }, modifier = Modifier.fillMaxSize())
    DisposableEffect(host, tag) {
        val manager = host.childFragmentManager
        val fragment = create()
        manager.beginTransaction().replace(containerId, fragment, tag).commit()
        onDispose { manager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }
}

/** The plainest content of a screen that exists nowhere else: its title [titleRes]. */
@Composable
fun TabTitle(titleRes: Int) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(titleRes), color = Color(0xFF0E1618), fontSize = 20.sp, style = AppTextStyles.title)
    }
}
