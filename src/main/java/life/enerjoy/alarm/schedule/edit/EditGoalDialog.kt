/*
 * Bottom-sheet dialog for editing a schedule's goal. A Compose sheet lets the user switch the goal
 * on or off and pick its type, count, unit or timer duration, with the edits kept in the
 * dialog-scoped goalViewModel. Saving records the goal in a JSON list of recent goals in
 * GoalPreferences, copies the goal UI state into the shared RoutineEditViewModel, and queues a
 * GoalChange under the "goal" key. In guide mode both the back gesture and the confirm button
 * save; outside it, back only dismisses and confirm saves then dismisses. On dismissal outside
 * onboarding, an analytics event is logged when the goal switch is on.
 */
package life.enerjoy.alarm.schedule.edit

import analytics.EventLogger
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import appscope.appViewModels
import base.BaseComposeDialog
import change.GoalChange
import com.google.gson.reflect.TypeToken
import common.composeView
import common.formatNumber
import component.ToggleCard
import editor.EditGoalViewModel
import app.alarm.edit.GoalCountSetting
import editor.GoalPreferences
import app.alarm.edit.GoalType
import editor.GoalTypeContent
import editor.colors
import guide.GuideState
import app.routine.edit.RoutineEditViewModel
import app.ui.theme.AppTextStyles
import util.defaultGson
import widget.SheetTitleBar
import life.enerjoy.alarm.R

class EditGoalDialog :  BaseComposeDialog() {
    /**
     * Obtained through appViewModels rather than per dialog; saveGoal writes its goalState and
     * pendingChanges, and EditGoalSheet reads its theme.
     */
    private val sharedViewModel: RoutineEditViewModel by appViewModels()
    /**
     * Scoped to this dialog with a factory built from the fragment itself; holds the editing state
     * read by the composables, saveGoal and onDismiss.
     */
    val goalViewModel: EditGoalViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { EditGoalViewModel.factory(this) }
    )

    override fun styleResId(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    override fun themeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun screenName(): String? {
        return "EditGoalScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return composeView(context) {
            EditGoalSheet(
                isSaving = { goalViewModel.isSaving() },
                onSaved = { dismiss() },
                onDismiss = { dismiss() }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val viewModel = goalViewModel
        // Onboarding flows skip the event; otherwise the uiState as it stands at dismissal decides
        // whether to log and which type name to report.
        if(!viewModel.args.isOnboarding) {
            val enabledState = viewModel.uiState.value
            if(enabledState.switch) {
                EventLogger.logEvent("Goal_Setting_Enabled", mapOf("Type" to enabledState.type.eventName))
            }
        }

        super.onDismiss(dialog)
    }

    /**
     * Only a non-null goal updates the recent list, but the shared state and pending change are
     * written either way before onSaved runs. Example: stored [B, A, C, D] and goal A gives [A, B,
     * C, D]; goal E gives [E, B, A, C] after trimming to four.
     */
    fun saveGoal(onSaved: () -> Unit) {
        val shared = sharedViewModel
        val uiState = goalViewModel.uiState
        val goal = uiState.value.goal
        if (goal != null) {
            val gson = defaultGson()
            val json = GoalPreferences.recentGoals
            var recentGoals: List<GoalCountSetting>? = null
            // Missing, blank or unparsable JSON leaves recentGoals null, which is treated as an
            // empty list below.
            if (json != null && !json.isBlank()) {
                try {
                    recentGoals = gson.fromJson(json, object : TypeToken<List<GoalCountSetting>>() {}.type)
                } catch (e: Exception) {
                }
            }
            // Removing entries equal to the new goal keeps it from appearing twice once it is put
            // in front.
            val otherGoals = (recentGoals ?: emptyList()).filter { it != goal }
            // Keep the four most recent goals, newest first.
            val updatedGoals = (listOf(goal) + otherGoals).take(4)
            GoalPreferences.recentGoals = gson.toJson(updatedGoals)
        }
        // The state and change are written before onSaved, so the shared model already holds them
        // when the dialog closes.
        shared.goalState.value = uiState.value
        shared.pendingChanges.put("goal", GoalChange(shared.scheduleId, uiState.value))
        onSaved()
    }

    @Composable
    fun GoalAmountContent(modifier: Modifier) {
        val amount = goalViewModel.goalAmount.collectAsState()
        Row(
            modifier
                .padding(top = 126.dp)
                .padding(horizontal = 36.dp)
                .fillMaxWidth()
        ) {
            GoalValueItem(
                value = formatNumber(amount.value.target),
                label = stringResource(2131952844),
                modifier = Modifier.weight(1f),
                onClick = { goalViewModel.editGoalCount(amount.value) }
            )

            Spacer(Modifier.width(30.dp))

            GoalValueItem(
                value = amount.value.unit.resolveLabel(),
                label = stringResource(2131952840),
                modifier = Modifier.weight(1f),
                onClick = { goalViewModel.editGoalUnit(amount.value) }
            )
        }
    }

    @Composable
    fun EditGoalSheet(
        isSaving: () -> Boolean,
        onSaved: () -> Unit,
        inGuide: Boolean = GuideState.isInGuide(),
        onDismiss: () -> Unit
    ) {
        val uiState = goalViewModel.uiState.collectAsState()
        val theme = sharedViewModel.theme.collectAsState()
        // Colors are recomputed only when the theme's ordinal changes, not on every recomposition.
        val colors = remember(theme.value.ordinal) { theme.value.colors() }
        val timerLabel = stringResource(2131952845)
        val goalLabel = stringResource(2131952844)
        // Keyed by the type ordinal: Timer selects the timer label, every other type the goal
        // label.
        val typeLabel = remember(uiState.value.type.ordinal) {
            if (uiState.value.type == GoalType.Timer) timerLabel else goalLabel
        }

        // Back does nothing while a save is in progress, so a second save cannot start.
        BackHandler {
            if (!isSaving()) {
                if (inGuide) saveGoal(onSaved) else onDismiss()
            }
        }

        Column(
            Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colors.accent.copy(alpha = 0.3f), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // In guide mode the bar shows the finish text at size 20; otherwise size 16.
            val title = if (inGuide) stringResource(R.string.finish_text_0118) else ""
            // Confirm is disabled while saving; close calls discardChanges on the view model and
            // then dismisses without saving.
            SheetTitleBar(
                title = title,
                titleSize = if (inGuide) 20 else 16,
                confirmEnabled = !isSaving(),
                buttonStyle = 4,
                onConfirm = {
                    if (!isSaving()) {
                        // onCreateView passes dismiss() for both callbacks, so either choice
                        // closes the dialog after saving.
                        saveGoal(if (inGuide) onSaved else onDismiss)
                    }
                },
                onClose = {
                    goalViewModel.discardChanges()
                    onDismiss()
                }
            )

            // checked and expanded both follow the switch, so the type content is shown only while
            // the goal is on.
            ToggleCard(
                modifier = Modifier.padding(top = 20.dp),
                contentModifier = Modifier.padding(top = 16.dp),
                iconRes = 2131231385,
                title = stringResource(2131951772),
                description = stringResource(2131952839),
                checked = uiState.value.switch,
                expanded = uiState.value.switch,
                onCheckedChange = { goalViewModel.setEnabled(it) }
            ) {
                GoalTypeContent(
                    dialog = this@EditGoalDialog,
                    colors = colors,
                    timerLabel = timerLabel,
                    goalLabel = goalLabel,
                    selectedLabel = typeLabel
                )
            }
        }
    }

    @Composable
    fun GoalValueItem(
        value: String,
        label: String,
        modifier: Modifier,
        onClick: () -> Unit) {

        Column(
            modifier
                .fillMaxWidth()
        ) {
            Text(
                text = value,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.4.dp))
                    .padding(vertical = 20.dp),
                style = AppTextStyles.title.copy(
                    color = Color.Black,
                    fontSize = 26.sp,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = label,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = AppTextStyles.body.copy(
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    @Composable
    fun TimerDurationContent(modifier: Modifier) {
        val timerMinutes = goalViewModel.timerMinutes.collectAsState()
        // The stored minutes are split for display, e.g. 135 gives hours 2 and minutes 15; each
        // edit callback passes both parts, with the edited one first.
        val hours = timerMinutes.value / 60
        val minutes = timerMinutes.value % 60
        Row(
            modifier
                .padding(top = 126.dp)
                .padding(horizontal = 36.dp)
                .fillMaxWidth()
        ) {
            GoalValueItem(
                value = formatNumber(hours),
                label = stringResource(2131952841),
                modifier = Modifier.weight(1f),
                onClick = { goalViewModel.editHours(hours, minutes) }
            )

            Spacer(Modifier.width(30.dp))

            GoalValueItem(
                value = formatNumber(minutes),
                label = stringResource(2131952842),
                modifier = Modifier.weight(1f),
                onClick = { goalViewModel.editMinutes(minutes, hours) }
            )
        }
    }
}
