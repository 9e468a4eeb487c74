package app.wheel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.habit3.HabitRoutineRepository
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import java.time.LocalTime

/**
 * The habit wheel screen: the hint, the wheel's habits with the slot [hint] marked, and, once the
 * menu is open ([openMenu]), the spin button. A spin picks a habit ([active]); it can then be
 * added (the habit is saved and the screen closes through [onDismiss] with true) or skipped.
 * [wheelItems] follows the wheel's habits ([options]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WheelContent(
    wheelItems: SnapshotStateList<Any>,
    fragment: WheelFragment,
    onDismiss: (Boolean) -> Unit,
    spinScope: CoroutineScope,
    autoBlock: Boolean,
    premium: State<Boolean>,
    hint: State<Int>,
    openMenu: MutableState<Boolean>,
    autoTrig: MutableState<Boolean>,
    options: State<List<RoomHabit>>,
    phase: State<Pair<RoomHabit?, RecordViewModel.UiState>>,
    active: MutableState<RoomHabit?>,
    hintText: State<Int?>,
    hourFmt: MutableState<LocalTime>,
    initSpin: MutableState<Boolean>,
) {
    val viewModel = fragment.viewModel
    LaunchedEffect(options.value) {
        wheelItems.clear()
        wheelItems.addAll(options.value)
    }
    val picked = active.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F4FF))
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Image(
                painter = painterResource(R.drawable.icon_close),
                contentDescription = null,
                modifier = Modifier.size(32.dp).noRippleClickable { onDismiss(false) },
            )
        }
        Text(
            text = stringResource(hintText.value ?: R.string.habit_hint_empty),
            textAlign = TextAlign.Center,
            style = AppTextStyles.title.copy(fontSize = 20.sp, color = Color(0xFF16161A)),
        )
        // The wheel's habits; the slot the wheel points at is highlighted.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            options.value.forEachIndexed { index, habit ->
                val marked = if (picked != null) habit.habitTypeID == picked.habitTypeID else index == hint.value
                Text(
                    text = habit.name,
                    modifier = Modifier
                        .background(if (marked) Color(0xFFFF7BE6) else Color.White, RoundedCornerShape(100.dp))
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    style = AppTextStyles.body.copy(fontSize = 15.sp, color = if (marked) Color.White else Color(0xFF16161A)),
                )
            }
        }
        if (openMenu.value) {
            if (picked == null || phase.value.second != RecordViewModel.UiState.Wheel) {
                WheelButton(stringResource(R.string.wheel_spin)) {
                    viewModel.spinning.value = true
                    viewModel.generateNextHabit()
                }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    WheelButton(stringResource(R.string.wheel_skip)) {
                        viewModel.spinning.value = false
                        viewModel.clearSelectedHabit()
                    }
                    WheelButton(stringResource(R.string.wheel_add_habit)) {
                        viewModel.spinning.value = false
                        spinScope.launch {
                            withContext(Dispatchers.IO) { HabitRoutineRepository.addHabit(picked) }
                            onDismiss(true)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun WheelButton(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp))
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 28.dp, vertical = 12.dp),
        style = AppTextStyles.button.copy(fontSize = 16.sp, color = Color.White),
    )
}
