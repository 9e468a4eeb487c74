/*
 * Composes the subscribe guide screen as a LazyColumn of top bar, header, subscribe card and
 * footer inside a white, status-bar-padded box. The card's data comes from the view model's
 * uiState, which is loaded once on entry. Its login flag is local state seeded from the current
 * user and kept current by a GuideStateObserver on AccountManager.loginChanged.
 */
package app.coroutine3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.account.AccountManager
import app.guide.GuideSubscribeTracker
import app.guide.GuideSubscribeViewModel
import app.guide.components.GuideBackHandler
import app.guide.components.GuideSubscribeCard
import app.lazyholder.GuideSubscribePurchase

@Composable
fun GuideSubscribeScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    onSubscribeClick: (GuideSubscribePurchase) -> Unit,
    viewModel: GuideSubscribeViewModel = viewModel()
) {
    // remember keeps this state across recompositions, so observer updates survive them.
    val isLoggedIn = remember {
        mutableStateOf(AccountManager.getInstance().session.currentUser() != null)
    }
    val subscribeModel by viewModel.uiState.collectAsState()

    // Keyed on Unit, so each of these effects runs once while the screen stays in composition.
    LaunchedEffect(Unit) {
        viewModel.loadSubscribeModel()
    }
    LaunchedEffect(Unit) {
        GuideSubscribeTracker.onScreenShown()
    }
    GuideBackHandler(onBack = {})
    // Keeps the login flag in sync while the screen is shown
    DisposableEffect(Unit) {
        // Type 0 stores the result of isLogin into this state, which starts as a Boolean.
        @Suppress("UNCHECKED_CAST")
        val observer = GuideStateObserver(0, isLoggedIn as MutableState<Any?>)
        // observeForever is not tied to a lifecycle, so onDispose must remove the observer or it
        // keeps writing to this state after the screen leaves.
        AccountManager.loginChanged.observeForever(observer)
        onDispose { AccountManager.loginChanged.removeObserver(observer) }
    }

    Box(modifier = modifier.background(Color.White).statusBarsPadding().fillMaxSize()) {
        LazyColumn(
            modifier = modifier.statusBarsPadding().fillMaxSize().background(Color(247, 247, 255)),
            contentPadding = PaddingValues(bottom = 40.dp)
        ) {
            // Rows use guideListItem types 0, 1 and 2, and type 2 selects the footer.
            item(content = guideListItem(0, navController))
            item(content = guideListItem(1, navController))
            item {
                GuideSubscribeCard(
                    model = subscribeModel,
                    isLoggedIn = isLoggedIn.value,
                    onSubscribeClick = onSubscribeClick
                )
            }
            item(content = guideListItem(2, navController))
        }
    }
}
