package app.guide.ui

import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.AnalyticsHelper
import app.guide2.ExtendRoutineOptions
import app.guide2.GuideViewModel
import app.model.extra.SingleOp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

// The screens of the extend guide, one per route of its NavHost (LambdaAdapter kind 21, built by
// ComposableScreenLambda). Each one ends with a button that calls the step-done action it is given
// (AnalyticsAction: the guide goes on to the next route); Welcome and Chapter1 first show the next
// step's video (TrackAction).

/** Route Welcome: the guide's welcome page. */
@Composable
fun ContinueScreen(modifier: Modifier?, onShowNext: () -> Any?, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_welcome_title), stringResource(R.string.guide_extend_welcome_text), {
        onShowNext()
        onNext()
    })
}

/** Route Chapter1: chapter one, starting with one small routine. */
@Composable
fun ReminderScreen(modifier: Modifier?, onShowNext: () -> Any?, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_chapter1_title), stringResource(R.string.guide_extend_chapter1_text), {
        onShowNext()
        onNext()
    })
}

/** Route ChooseRoutine: the routine choices; a tap chooses or unchooses one, continue needs one chosen. */
@Composable
fun GoalScreen(modifier: Modifier?, viewModel: GuideViewModel, onNext: () -> Any?) {
    val chosenCount by viewModel.chosenCountState.collectAsState()
    GuideStepPage(
        modifier,
        stringResource(R.string.guide_extend_choose_routine_title),
        stringResource(R.string.guide_extend_choose_routine_text),
        { onNext() },
        enabled = chosenCount > 0,
    ) {
        // The chosen set itself is no state: the page recomposes through the count read above.
        ExtendRoutineOptions.options.forEach { option ->
            RoutineOption(option, option in viewModel.selected) {
                AnalyticsHelper.logEvent(option.clickEs)
                viewModel.setSubscriptionInfo(option)
            }
        }
    }
}

/** Route RoutineVideo: the routine just chosen. */
@Composable
fun VideoScreen(modifier: Modifier?, viewModel: GuideViewModel, onNext: () -> Any?) {
    val lastChosen by viewModel.pendingOptionState.collectAsState()
    val routine = lastChosen ?: viewModel.selected.firstOrNull()
    GuideStepPage(
        modifier,
        if (routine != null) stringResource(routine.title) else stringResource(R.string.guide_extend_routine_video_title),
        stringResource(R.string.guide_extend_routine_video_text),
        { onNext() },
    )
}

/** Route WellDone: praise for the choice. */
@Composable
fun WellDoneScreen(modifier: Modifier?, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_well_done_title), stringResource(R.string.guide_extend_well_done_text), { onNext() })
}

/** Route Chapter2: chapter two, with the routines chosen in chapter one. */
@Composable
fun RoutineSummaryScreen(modifier: Modifier?, viewModel: GuideViewModel, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_chapter2_title), stringResource(R.string.guide_extend_chapter2_text), { onNext() }) {
        viewModel.selected.forEach { option -> RoutineOption(option, true, null) }
    }
}

/** Route Added: the chosen routine is in the routine list now. */
@Composable
fun StartScreen(modifier: Modifier?, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_added_title), stringResource(R.string.guide_extend_added_text), { onNext() })
}

/** Route Reminder: the reminder of the first routine, on or off, at a time of day. */
@Composable
fun ThankYouScreen(modifier: Modifier?, viewModel: GuideViewModel, onNext: () -> Any?) {
    val setting by viewModel.reminderSettingState.collectAsState()
    val context = LocalContext.current
    val (enabled, timeOfDay) = setting
    val minutes = timeOfDay / 60_000
    GuideStepPage(modifier, stringResource(R.string.guide_extend_reminder_title), stringResource(R.string.guide_extend_reminder_text), { onNext() }) {
        Row(
            modifier = Modifier.fillMaxWidth().border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(16.dp)).padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "%02d:%02d".format(minutes / 60, minutes % 60),
                modifier = Modifier.weight(1f).noRippleClickable {
                    TimePickerDialog(context, { _, hour, minute ->
                        viewModel.setReminderSetting(enabled, (hour * 60 + minute) * 60_000)
                    }, minutes / 60, minutes % 60, true).show()
                },
                style = AppTextStyles.title.copy(fontSize = 28.sp, color = Color.White),
            )
            Switch(checked = enabled, onCheckedChange = { viewModel.setReminderSetting(it, timeOfDay) })
        }
    }
}

/** Route TwentyOneDays: the routine is kept for 21 days to become a habit; the guide's last page. */
@Composable
fun RoutineIntroScreen(modifier: Modifier?, onNext: () -> Any?) {
    GuideStepPage(modifier, stringResource(R.string.guide_extend_twenty_one_days_title), stringResource(R.string.guide_extend_twenty_one_days_text), { onNext() })
}

/** One page of the guide: title, text, the page's own content and a continue button. */
@Composable
private fun GuideStepPage(
    modifier: Modifier?,
    title: String,
    text: String,
    onContinue: () -> Unit,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black).statusBarsPadding().navigationBarsPadding()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = 24.sp, color = Color.White),
            )
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color.White.copy(alpha = 0.7f)),
            )
            content()
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.ndt_btn_continue),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = if (enabled) 1f else 0.4f), RoundedCornerShape(100))
                    .noRippleClickable { if (enabled) onContinue() }
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color(0xFF16161A)),
            )
        }
    }
}

/** A routine choice: its name, framed, filled when chosen; [onClick] null for a plain row. */
@Composable
private fun RoutineOption(option: SingleOp, chosen: Boolean, onClick: (() -> Unit)?) {
    Text(
        text = stringResource(option.title),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (chosen) Color.White.copy(alpha = 0.2f) else Color.Transparent, RoundedCornerShape(16.dp))
            .border(1.dp, Color.White.copy(alpha = if (chosen) 0.8f else 0.3f), RoundedCornerShape(16.dp))
            .let { if (onClick != null) it.noRippleClickable(onClick = onClick) else it }
            .padding(vertical = 14.dp),
        style = AppTextStyles.body.copy(fontSize = 16.sp, color = Color.White),
    )
}
