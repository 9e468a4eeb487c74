/*
 * Hosts the settings page. On create it starts row loading in the fragment's ProfileViewModel, and
 * once the view exists it observes the activity-shared SubscribeStateViewModel. The Compose
 * content collects the view model's state and alert flows, so a new state rebuilds the rows and a
 * new alert changes the shown dialog. A title bar and the settings list share one LazyListState
 * inside a Box padded clear of the status and navigation bars.
 */
package life.enerjoy.alarm.main.profile.setting

import alertmodel.NoAlert
import alerts.SettingsAlerts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import applog.settingsLogger
import app.coroutine3.ProfileViewModel
import app.barcode.BarcodeWriter.Companion.createComposeView
import base.BaseFragment
import androidx.lifecycle.viewModelScope
import app.coroutine.SuspendRunner
import app.list.SettingsEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util3.Logger2
import subscribe.SubscribeStateViewModel
import topbar.ScrollTitleBar
import widget.SettingScreen
import life.enerjoy.alarm.R

class SettingsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so rows and alerts are dropped when the fragment is destroyed.
     */
    val settingsViewModel: ProfileViewModel by viewModels()

    /**
     * Scoped to the activity, so the subscribe state is shared with other screens of the same
     * activity.
     */
    val sharedViewModel: SubscribeStateViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's rows (SuspendRunner 5), built before the page is first drawn: it reads them once.
        settingsViewModel.viewModelScope.launch(block = SuspendRunner(5, settingsViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            SettingsContent(navController = findNavController())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restore's loading dialog (SettingsEventHandler 2), for this page's view.
        sharedViewModel.stateChannel.observe(viewLifecycleOwner, SettingsEventHandler(this, 2))
    }

    override fun getScreenName(): String {
        return "Settings"
    }

    @Composable
    fun SettingsContent(modifier: Modifier = Modifier, navController: NavController) {
        // Collected, so rows built again (a switched setting's label) show at once.
        val settingsState = settingsViewModel.stateFlow.collectAsStateWithLifecycle()
        val lazyListState = rememberLazyListState()
        val isScrolled = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset > 0 } }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(247, 247, 255))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The title bar gets the same LazyListState as the list, so it can react to how far
            // the list has scrolled.
            ScrollTitleBar(
                titleRes = R.string.settings_title,
                lazyListState = lazyListState,
                onBack = navController::navigateUp,
            )
            // A Box stacks its children, so the list is pushed 42dp down to start below the title
            // bar. The 80dp bottom padding lets the last rows scroll clear of the bottom edge.
            SettingScreen(
                modifier = Modifier
                    .padding(top = 42.dp)
                    .fillMaxSize(),
                lazyListState = lazyListState,
                contentPadding = PaddingValues(bottom = 80.dp),
            ) {
                // Gets the latest collected state on each recomposition, along with this fragment
                // and the nav controller, so rows can navigate.
                settingItems(settingsState.value, this@SettingsFragment, navController)
            }

            val alert = settingsViewModel.alert.collectAsStateWithLifecycle()
            // The Logger2.enabled check means the message string is built only when logging is on.
            if (Logger2.enabled) settingsLogger.d("showAlert ${alert.value}")

            // A null alert is mapped to NoAlert, so SettingsAlerts always gets a value.
            SettingsAlerts(null, alert.value ?: NoAlert)
        }
    }
}
