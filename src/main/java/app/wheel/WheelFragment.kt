/*
 * Shows the habit wheel as a full-screen dialog whose content is one Compose view built by
 * renderWheel. renderWheel turns the view model's flows and the premium flow into Compose state,
 * keeps local UI state of its own, and hands all of it positionally to WheelHomeContent. A pick
 * comes back through onDismiss, which onCreateView binds to addHabitAndClose; that method saves
 * the habit off the main thread and then closes the dialog.
 */
package app.wheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.fragment.app.viewModels
import analytics.AnalyticsUtils
import app.billing5.SubscriptionState
import app.dialog.BaseDialogFragment
import app.log.CrashLog
import app.log.LogText
import app.log.Logs
import app.ui.OnChangeEffect
import app.ui.createComposeView
import java.time.LocalTime
import androidx.compose.runtime.MutableState
import app.habit3.HabitRoutineRepository
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.R

/**
 * Dialog fragment hosting the habit wheel.
 */
class WheelFragment : BaseDialogFragment() {
    override fun screenName() = "wheel"
    override fun themeResId() = R.style.FullScreenDialogTheme
    override fun isFullscreen() = true

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and every collector in renderWheel reads the same instance.
     */
    val viewModel: HabitWheelViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val ctx = requireContext()
        return createComposeView(ctx) {
            // With habitsOpt true, autoBlock stays true until a back press sets autoTrig.
            renderWheel(habitsOpt = true, selectedOpt = true, onDismiss = ::addHabitAndClose)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so recreating the view logs the viewed event again, once to
        // analytics and once to the crash log recorder.
        AnalyticsUtils.logEvent("wheel_event_viewed", "Wheel_Event_Viewed", "name", "Wheel_Event_Viewed", "name")
        val logger = Logs.main
        val message = LogText.join("Wheel_Event_Viewed", "event: ", "Wheel_Event_Viewed", "message", null)
        CrashLog.getInstance().recorder.log(message)
    }

    @Composable
    fun renderWheel(habitsOpt: Boolean, selectedOpt: Boolean, onDismiss: (RoomHabit) -> Unit) {
        // Starts fully transparent; the alpha modifier below reads this value, so content fades in
        // only as the launch effect animates it to 1.
        val fade = remember { Animatable(0f) }
        // Becomes true only after the fade finishes, because animateTo suspends until the
        // animation ends.
        val openMenu = remember { mutableStateOf(false) }

        /* ---------- state from ViewModel ---------------------------------- */
        val options = viewModel.habitOptionsState.collectAsState()
        val phase = viewModel.uiStateHolder.collectAsState()
        val hint = viewModel.usedChances.collectAsState()
        val premium = SubscriptionState.premiumFlow.collectAsState()
        val chosenFromSV = viewModel.selectedHabitState.collectAsState()

        /* ---------- local UI state --------------------------------------- */
        val active = remember { mutableStateOf<RoomHabit?>(chosenFromSV.value) }
        val hintText = viewModel.hintText.collectAsState()
        val hourFmt = remember { mutableStateOf(LocalTime.now()) }
        val autoTrig = remember { mutableStateOf(false) }
        val pulseKey = remember { mutableStateOf(0L) }
        // Example: habitsOpt true and autoTrig false give true; after a back press sets autoTrig,
        // it recomputes to false on the next recomposition.
        val autoBlock = !autoTrig.value && habitsOpt
        val wheelItems = remember { mutableStateListOf<Rect>() }
        val initSpin = remember { mutableStateOf(false) }
        // Tied to this composition and cancelled when renderWheel leaves it.
        val spinScope = rememberCoroutineScope()

        OnChangeEffect(selectedOpt) { initSpin.value = selectedOpt }
        // Reruns whenever the active habit changes, clearing autoTrig and stamping pulseKey with
        // the current time so each change yields a new key.
        LaunchedEffect(active.value) {
            autoTrig.value = false
            pulseKey.value = System.currentTimeMillis()
        }
        LaunchedEffect(Unit) {
            fade.animateTo(1f)
            openMenu.value = true
        }
        // Keeps active in step with the view model after its one-time seeding from the same value.
        OnChangeEffect(chosenFromSV.value) { active.value = chosenFromSV.value }
        // Refreshes the time once a second; the loop ends only when the effect is cancelled as the
        // composition leaves.
        LaunchedEffect(Unit) {
            while (true) {
                hourFmt.value = LocalTime.now()
                delay(1000)
            }
        }
        BackHandler {
            autoTrig.value = true
            dismiss()
        }
        // Keyed on Unit, so load runs once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) { viewModel.load() }

        BoxWithConstraints(modifier = Modifier.fillMaxSize().alpha(fade.value)) {
            // Arguments are positional, so their order must match WheelHomeContent's parameters;
            // several share the same State types and would compile even if swapped.
            WheelHomeContent(
                Modifier.fillMaxSize(),
                maxWidth,
                maxHeight,
                this@WheelFragment,
                onDismiss,
                spinScope,
                autoBlock,
                premium,
                hint,
                openMenu,
                autoTrig,
                wheelItems,
                options,
                phase,
                active,
                hintText,
                hourFmt,
            )
        }
    }

    /** The top bar's back icon: as the back key, the buttons turn off ([pickerState]) and the wheel closes. */
    fun onBackClick(pickerState: MutableState<Boolean>) {
        pickerState.value = true
        dismiss()
    }

    /** The top bar's second icon: the first commit holds no body for its click (as for the icon beside it). */
    fun onHelpClick() = Unit

    /** The wheel's pick ([LoadHabitAction] hands it over when a spin ends): it is saved and the wheel closes. */
    fun addHabitAndClose(habit: RoomHabit) {
        // The dialog closes only after the write finishes; if the fragment's lifecycle ends first,
        // the coroutine is cancelled and dismiss never runs.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { HabitRoutineRepository.addHabit(habit) }
            dismiss()
        }
    }
}
