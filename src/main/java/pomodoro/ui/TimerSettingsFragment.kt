/*
 * Shows the timer settings sheet as a dialog fragment whose whole view is a Compose tree built in
 * onCreateView. onCreate first hands timerKeys to the shared TimerViewModel through restoreTimer.
 * The composables then collect that view model's state flows and write changes back through its
 * setters, so the switches and rows show the flow values rather than local copies. timerModeState
 * picks the tab that opens first and the page-view event that onViewCreated sends. The back key,
 * the top bar and the done action each reach TimerActionFunction through the onBack, onClose and
 * onDone lambdas, and a permission helper keeps one pending callback that the registered launcher
 * consumes.
 */
package pomodoro.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import life.enerjoy.alarm.R
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.lerp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.brinotor.BrinoTor
import app.device.DeviceInfo
import app.dialog.BaseDialogFragment
import app.scopes.sharedViewModels
import app.ui.theme.AppTextStyles
import app.util2.AppUtils
import app.brinotor.track

class TimerSettingsFragment : BaseDialogFragment() {

    /**
     * Lazy so the read of timerKeys waits until first access; a plain initializer would run before
     * timerKeys below is assigned, since property initializers run in declaration order. NONE
     * skips locking because it is read only from lifecycle callbacks and composition. True when
     * the opener passes isPomodoro: it picks the pomodoro tab and TimerSection (the breaks).
     */
    private val timerModeState by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws ClassCastException if the supplier returns anything but a Boolean, so
        // the supplier must yield a Boolean for this fragment to open.
        timerKeys.invoke() as Boolean
    }

    /**
     * The same supplier object is read by timerModeState and passed to restoreTimer in onCreate,
     * so both see one source of arguments.
     */
    private val timerKeys = PomodoroStateSupplier(this, 0)

    val viewModel by sharedViewModels<TimerViewModel>()

    override fun getScreenName(): String {
        // Yields "TimerSettingsFragment" whatever the package, so renaming the class changes the
        // reported screen name.
        return TimerSettingsFragment::class.java.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends one of two page-view events per view creation: false sends the timer event, true
        // the pomodoro event, so a recreated view reports again.
        if (!timerModeState) {
            BrinoTor.track("Timer_setting_page_viewed")
        } else {
            BrinoTor.track("Pomo_setting_page_viewed")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        // The lambda is the Compose content of the returned view; each callback builds a fresh
        // TimerActionFunction per call instead of keeping one.
        return createComposeView(context) {
            Content(
                // TimerActionFunction: 0 compares with the stored settings, 1 asks to discard, 2 saves and closes
                onBack = { TimerActionFunction(0, this)() as Boolean },
                onClose = { TimerActionFunction(1, this)() },
                onDone = { TimerActionFunction(2, this)() },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before onCreateView builds the content that collects the view model's
        // flows, so the restored values are in place when the first composition reads them.
        viewModel.restoreTimer(timerKeys)
    }

    override fun getWindowAnimations(): Int {
        return R.style.PomodoroDialogAnimation
    }

    @Composable
    private fun Content(
        modifier: Modifier = Modifier,
        onBack: () -> Boolean,
        onClose: () -> Unit,
        isLargeScreen: Boolean = DeviceInfo.isTablet(),
        onDone: () -> Unit,
    ) {
        // Mirrors the top bar's back action: on large screens changed settings ask to be discarded
        // (onClose); otherwise onDone saves them and closes.
        BackHandler(onBack = TimerSettingCloseAction(isLargeScreen, onBack, onClose, onDone))

        // Remembered, so timerModeState is read once per composition lifetime and later changes to
        // the arguments do not move the selected tab.
        val isTimerMode = remember { mutableStateOf(timerModeState) }

        // Tab 0 is the timer mode, tab 1 the pomodoro mode
        val selectedTab = remember { mutableIntStateOf(if (isTimerMode.value) 1 else 0) }

        // Animates over 400 ms at constant speed toward the color of the newly selected tab; a tap
        // mid-animation retargets from the current blended color.
        val backgroundColor = animateColorAsState(
            if (selectedTab.intValue == 1) Color(255, 247, 247, 255) else Color(247, 247, 255, 255),
            tween(400, easing = LinearEasing),
        )

        // While the timer runs, the top bar's action is disabled, so settings cannot be confirmed
        // through that button until isRunning turns false.
        val isRunning = viewModel.isRunning.collectAsState()

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 56.dp)
                .background(backgroundColor.value, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        ) {
            // Small screens get an empty title and a 16 sp size; large screens show the string at
            // 20 sp.
            val title = if (isLargeScreen) stringResource(R.string.finish_text_0118) else ""

            SheetTopBar(
                title = title,
                titleSize = if (isLargeScreen) 20 else 16,
                actionEnabled = !isRunning.value,
                actionType = 4,
                onBack = TimerSettingCloseAction(isLargeScreen, onBack, onClose, onDone),
                onAction = { onDone() },
            )

            // Blend factor for the tab bar background below: 0 gives the previous tab's color and
            // 1 the selected tab's color; TabSwitcher receives it to drive.
            val indicatorProgress = remember { Animatable(0f) }

            // Indexed by tab number, so only indices 0 and 1 are valid; a third tab would need a
            // third color or the lookup throws.
            val tabColors = listOf(Color(0xFFEEEEF8), Color(0xFFF6EEF0))

            // Starts equal to the selected tab, so at progress 0 the lerp gives the selected tab's
            // own color on first display instead of a blend.
            val previousTab = remember { mutableStateOf(selectedTab.intValue) }

            Text(
                text = stringResource(R.string.settings_title),
                modifier = Modifier.padding(start = 20.dp),
                color = Color(22, 22, 26, 255),
                fontSize = 30.sp,
                style = AppTextStyles.title,
            )

            // Each label's click writes its index into selectedTab, which recomposes this Column:
            // the background target, the lerp target and the section shown all change together.
            TabSwitcher(
                Modifier
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp)
                    .height(44.dp)
                    .background(
                        lerp(
                            tabColors[previousTab.value],
                            tabColors[selectedTab.intValue],
                            indicatorProgress.value,
                        ),
                        RoundedCornerShape(100.dp),
                    ),
                listOf(
                    stringResource(R.string.timer_title) to Color(213, 173, 246, 255),
                    stringResource(R.string.timer_settings_text_033a) to Color(250, 185, 190, 255),
                ),
                { index, label ->
                    Text(
                        text = label,
                        modifier = Modifier.clickable { selectedTab.intValue = index },
                    )
                },
                selectedTab.intValue,
                indicatorProgress,
                previousTab,
            )

            val contentAlpha = remember { Animatable(1f) }

            // Keyed on the tab index, so each tab change cancels any running animation and
            // restarts it: the value jumps to 0 then animates back up to 1.
            LaunchedEffect(selectedTab.intValue) {
                contentAlpha.snapTo(0f)
                contentAlpha.animateTo(1f)
            }

            // Only the chosen section is in the composition; switching tabs drops the other one
            // along with its collected flow states.
            if (selectedTab.intValue == 1) {
                TimerSection(Modifier)
            } else {
                PomodoroSection(Modifier)
            }
        }
    }

    @Composable
    private fun SettingRow(
        icon: Int,
        text: String,
        value: String,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clickable { onClick() },
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(24.dp),
            )

            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 52.dp)
                    .align(Alignment.CenterStart),
                style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp),
            )

            Image(
                painter = painterResource(R.drawable.timer_settings_icon_00a0),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .alpha(0.7f),
            )

            // The 29 dp end padding keeps the value text left of the trailing icon, which sits 16
            // dp from the edge, so the two do not overlap.
            Text(
                text = value,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 29.dp),
                style = AppTextStyles.body.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp),
            )
        }
    }

    @Composable
    private fun TimerSection(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp)),
            ) {
                val minuteState = viewModel.timerLiveActivityEnabledState.collectAsState()

                SwitchRow(
                    R.drawable.ic_round_bubble_chart,
                    stringResource(id = R.string.minute),
                    checked = minuteState.value,
                    onChanged = { checked ->
                        if (checked != minuteState.value) {
                            // The guard skips calls where the switch reports the value the flow
                            // already holds, such as when the AndroidView update sets isChecked
                            // from the flow and the listener fires.
                            viewModel.setTimerMinute(checked)
                        }
                    },
                )

                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.08f), RectangleShape),
                )

                val alertState = viewModel.timerReminderEnabledState.collectAsState()

                SwitchRow(
                    R.drawable.timer_settings_icon_01db,
                    stringResource(R.string.timer_settings_text_0324),
                    checked = alertState.value,
                    onChanged = { checked ->
                        if (checked != alertState.value) {
                            // Sends the alert choice together with the current minute switch
                            // state, so the view model gets both settings in one call.
                            viewModel.setTimerAlert(checked, minuteState.value)
                        }
                    },
                )
            }

            Text(
                text = stringResource(id = R.string.finish_alert_title),
                modifier = Modifier.padding(start = 20.dp, top = 40.dp),
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.title,
            )

            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp)),
            ) {
                val longBreakStateFlow = viewModel.pomodoroCycleStateFlow.collectAsState()

                val longBreakTitle = stringResource(R.string.long_break)

                // Values above 1 take one string and everything else, including 0, the other; for
                // example 4 yields "4" followed by pomodoro_text_079e and 1 yields "1" followed by
                // pomodoro_text_079d.
                val longBreakText = if (longBreakStateFlow.value > 1) {
                    "${longBreakStateFlow.value} ${stringResource(R.string.pomodoro_text_079e)}"
                } else {
                    "${longBreakStateFlow.value} ${stringResource(R.string.pomodoro_text_079d)}"
                }

                // Tapping runs ActionTask with code 0; the short break row below uses code 1.
                SettingRow(R.drawable.timer_settings_icon_01dc, longBreakTitle, longBreakText) { ActionTask(0).invoke() }

                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.08f), RectangleShape),
                )

                val shortBreakStateFlow = viewModel.shortBreakMinutesStateFlow.collectAsState()

                val shortBreakTitle = stringResource(R.string.short_break)

                // Same split as the long break text: more than 1 minute uses pomodoro_text_00ed,
                // while 0 or 1 uses timer_stats_text_012e.
                val shortBreakText = if (shortBreakStateFlow.value > 1) {
                    "${shortBreakStateFlow.value} ${stringResource(R.string.pomodoro_text_00ed)}"
                } else {
                    "${shortBreakStateFlow.value} ${stringResource(R.string.timer_stats_text_012e)}"
                }

                SettingRow(R.drawable.timer_settings_icon_01da, shortBreakTitle, shortBreakText) { ActionTask(1).invoke() }
            }

            Text(
                text = stringResource(R.string.timer_settings_text_033c),
                modifier = Modifier
                    .padding(top = 56.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable { },
                textDecoration = TextDecoration.Underline,
                style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp),
            )
        }
    }

    @Composable
    private fun PomodoroSection(modifier: Modifier) {
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(20.dp)),
        ) {
            val minuteState = viewModel.pomodoroLiveActivityEnabledState.collectAsState()

            SwitchRow(
                R.drawable.ic_round_bubble_chart,
                stringResource(id = R.string.minute),
                checked = minuteState.value,
                onChanged = { checked ->
                    if (checked != minuteState.value) {
                        viewModel.setPomodoroMinute(checked)
                    }
                },
            )

            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.Black.copy(alpha = 0.08f), RectangleShape),
            )

            val alertState = viewModel.pomodoroReminderEnabledState.collectAsState()

            SwitchRow(
                R.drawable.timer_settings_icon_01db,
                stringResource(R.string.timer_settings_text_0324),
                checked = alertState.value,
                onChanged = { checked ->
                    if (checked != alertState.value) {
                        // Passes the current pomodoro minute switch state along with the alert
                        // choice, mirroring setTimerAlert.
                        viewModel.setPomodoroAlert(checked, minuteState.value)
                    }
                },
            )
        }
    }

    @Composable
    private fun SwitchRow(
        icon: Int,
        text: String,
        checked: Boolean,
        onChanged: (Boolean) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp),
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(24.dp),
            )

            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 52.dp)
                    .align(Alignment.CenterStart),
                style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp),
            )

            // Converts 1 dp to pixels for the current density; it is truncated later, so at a
            // density of 2.75 the switch padding becomes 2 px.
            val onePx = with(LocalDensity.current) { 1.dp.toPx() }

            // The factory builds the switch and its listener once; update reapplies checked on
            // each recomposition so the view follows the flow value after outside changes.
            AndroidView(
                factory = { context ->
                    SwitchCompat(context).apply {
                        isChecked = checked
                        switchPadding = onePx.toInt()
                        setOnCheckedChangeListener { _, isChecked -> onChanged(isChecked) }
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                update = { switch -> switch.isChecked = checked },
            )
        }
    }

    private fun requestNotificationPermission(
        callback: (Boolean) -> Unit,
    ) {
        // Without a host activity the method returns without ever calling the callback, so callers
        // must not wait on a result in that case.
        val hostActivity = activity ?: return

        val hasPermission = AppUtils.hasPermission(hostActivity, Manifest.permission.POST_NOTIFICATIONS)

        // Below Android 13 notifications need no runtime grant, so the callback gets true at once,
        // as it does when the permission is already held.
        if (hasPermission || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback(true)

            return
        }

        // The grant reports true and a refusal false; the callback receives exactly one of them.
        permissionCallback = callback
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Holds at most one pending request; a second request before the result arrives replaces it,
     * so only the later callback hears the answer.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Registered in a property initializer, which runs at construction and so before the fragment
     * is created, as registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionCallback?.invoke(granted)
        // Cleared after one delivery so a later result cannot reach a callback that has already
        // been answered.
        permissionCallback = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
