/*
 * Shows a debug menu as a scrolling list of section titles and setting rows. Each row carries a
 * numeric type, a title, an optional current value and an action object. onCreateView hosts
 * TestContent, which holds the list in remembered state. TestContent replaces the list with a
 * fresh result of buildDebugItems each time the fragment's lifecycle reaches RESUMED. Values read
 * from Presets, SubscriptionState, EventTracker and AiChatPrefs are captured only when the list is
 * built. Changes made while the page is in the background therefore show after it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package life.enerjoy.alarm.module.debug

import pomodoro.ui.ActionTask
import ai.chat2.AiChatPrefs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import app.billing5.PlanSelection
import app.billing5.SubscriptionState
import app.barcode.BarcodeWriter.Companion.createComposeView
import ui.settings.items.SettingsItem as ItemData
import life.enerjoy.alarm.module.debug.DebugItemData as ItemData
import ui.settings.items.TitleItemData
import app.debug.DebugTestAction
import app.debug.Presets
import app.billing3.EventLiveData
import life.enerjoy.alarm.app.track.EventTracker

/**
 * Debug page: Main test
 */
class DebugTestFragment : BaseFragment() {

    val helper = EventLiveData<Unit>(4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return requireContext().createComposeView {
            TestContent()
        }
    }

    override fun getScreenName(): String {
        return "DTF"
    }

    @Composable
    fun TestContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()) {
                AndroidView(
                    factory = { View(it) },
                    modifier = Modifier.fillMaxWidth(),
                    update = { }
                )

                // The list is built once here so the first frame has content before the effect
                // runs. Because the effect also builds the list on the first resume,
                // buildDebugItems runs twice when the page opens.
                val debugItems = remember { mutableStateOf(buildDebugItems()) }
                val lifecycleOwner = LocalLifecycleOwner.current

                // Rebuilds the items whenever the page resumes so the shown values stay current
                LaunchedEffect(Unit) {
                    // repeatOnLifecycle runs the block each time the state reaches RESUMED and
                    // cancels it when the state drops below RESUMED. LaunchedEffect(Unit) starts
                    // this loop only once, while TestContent stays in the composition.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        debugItems.value = buildDebugItems()
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize(),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(bottom = 80.dp),
                ) {
                    // The items have no key, so rows are matched by position. Swapping in a new
                    // list simply redraws whatever sits at each index.
                    items(debugItems.value) { itemData: ItemData ->
                        ItemBack(itemData)
                    }
                }
            }
        }
    }

    /**
     * buildDebugItems returns a new list on every call, with a fixed order in which each
     * TitleItemData comes before the rows of its section. Rows built with type 4 pass a value
     * string, and rows built with type 6 pass none. DebugTestAction instances get the fragment and
     * a code, and ActionTask instances get only a code.
     */
    fun buildDebugItems(): ArrayList<ItemData> {
        val list = arrayListOf<ItemData>()

        // Within this list, each DebugTestAction code from 0 to 10 appears once, and each
        // ActionTask code from 22 to 28 appears once.
        list.add(ItemData(
            type = 6,
            title = "account",
            action = ActionTask(27)
        ))

        list.add(TitleItemData("Float button"))
        list.add(ItemData(
            type = 4,
            title = "Enable (restart reset)",
            value = if (Presets.enabled) "True" else "False",
            action = DebugTestAction(this, 3)
        ))

        list.add(TitleItemData("Payment"))
        list.add(ItemData(
            type = 4,
            title = "Unlock vip (restart reset)",
            value = when (SubscriptionState.planState.value) {
                PlanSelection.NotSet -> "not set"
                PlanSelection.ForceSubscribe -> "force subscribe"
                PlanSelection.ForceNotSubscribe -> "force not subscribe"
            },
            action = DebugTestAction(this, 4)
        ))

        list.add(ItemData(
            type = 6,
            title = "Show inapp subscribe",
            action = DebugTestAction(this, 5)
        ))

        list.add(TitleItemData("Others"))
        list.add(ItemData(
            type = 6,
            title = "Test debug crash report",
            action = ActionTask(24)
        ))
        list.add(ItemData(
            type = 6,
            title = "Vibrate demo",
            action = DebugTestAction(this, 6)
        ))
        list.add(ItemData(
            type = 4,
            title = "Config event tracking ip",
            value = EventTracker.instance.manualServerIp,
            action = ActionTask(25)
        ))
        list.add(ItemData(
            type = 6,
            title = "Show guide subscribe",
            action = DebugTestAction(this, 7)
        ))
        list.add(ItemData(
            type = 6,
            title = "Recommend task",
            action = DebugTestAction(this, 8)
        ))
        list.add(ItemData(
            type = 6,
            title = "Firebase test event",
            action = ActionTask(26)
        ))
        list.add(ItemData(
            type = 6,
            title = "Toast AIChat used tokens",
            action = ActionTask(28)
        ))
        list.add(ItemData(
            type = 4,
            title = "Set AIChat token limit",
            value = if (AiChatPrefs.initialized) "True" else "False",
            action = DebugTestAction(this, 9)
        ))
        list.add(ItemData(
            type = 6,
            title = "Reset goal tips",
            action = DebugTestAction(this, 10)
        ))
        list.add(ItemData(
            type = 6,
            title = "DebugLottieSvgDialog",
            action = ActionTask(22)
        ))

        list.add(TitleItemData("Edge-to-Edge Test"))
        list.add(ItemData(
            type = 6,
            title = "WebBrowserActivity (bottom overlap)",
            action = DebugTestAction(this, 0)
        ))
        list.add(ItemData(
            type = 6,
            title = "ProfileWebActivity (bottom overlap)",
            action = DebugTestAction(this, 1)
        ))
        list.add(ItemData(
            type = 6,
            title = "FeedbackWebActivity (navbar black box)",
            action = DebugTestAction(this, 2)
        ))
        list.add(ItemData(
            type = 6,
            title = "HabitAddDialog (FullScreenDialog theme)",
            action = ActionTask(23)
        ))

        return list
    }
}
