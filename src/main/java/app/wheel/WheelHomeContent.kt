/*
 * Lays out the wheel home screen in one ConstraintLayout, top to bottom: a colored header with a
 * Lottie animation over it, a top bar, a title, the spin wheel, a bar for the selected habit, a
 * spin button showing the spin count, and a countdown line. The screen holds no state of its own.
 * It reads the State holders passed in and writes back only to selectedHabit, pickerState and the
 * anchor list. Clicks and wheel events are sent to the WheelFragment or to action objects built
 * when the event fires.
 */
package app.wheel

import app.ui.lottie.LottieAsset
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import alarm.schedule.edit.HabitIcons
import app.ui.callbacks.ClickAction2
import app.ui.modifier.debouncedClickable
import click.pressClickable
import config.RemoteConfig
import app.ui.login.gradientBackground
import androidx.compose.runtime.currentComposer
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import scaling.Scaling
import spinwheel.SpinWheel
import app.ui.theme.AppTextStyles

@Composable
fun WheelHomeContent(
	modifier: Modifier,
	leftWidth: androidx.compose.ui.unit.Dp,
	rightWidth: androidx.compose.ui.unit.Dp,
	viewModel: WheelFragment,
	onSelect: (RoomHabit) -> Unit,
	navigator: CoroutineScope,
	enabled: Boolean,
	isUnlimited: State<Boolean>,
	chancesUsed: State<Int>,
	isAnimating: MutableState<Boolean>,
	pickerState: MutableState<Boolean>,
	anchor: SnapshotStateList<Rect>,
	habits: State<List<RoomHabit>>,
	stats: State<Pair<RoomHabit?, RecordViewModel.UiState>>,
	selectedHabit: MutableState<RoomHabit?>,
	messageRes: State<Int?>,
	timeLeft: MutableState<LocalTime>
) {
	ConstraintLayout(modifier = modifier) {
		// Every child is tied to one of these refs, so a ref that is never linked would leave its
		// child at the layout's top-left corner.
		val (header, headerGradient, topBar, title, wheel, habitBar, spinButton, countdown, lottie) = createRefs()

		// The solid header and the gradient under it use fixed aspect ratios, so their heights
		// grow with the screen width.
		Box(
			Modifier.constrainAs(header) { top.linkTo(parent.top) }
				.fillMaxWidth()
				.aspectRatio(3.90625f)
				.background(Color(255, 123, 230, 255))
		)
		Box(
			gradientBackground(
				arrayOf(
					Color(255, 123, 230, 255),
					Color(255, 123, 230, 255),
					Color(219, 191, 255, 255),
					Color.White
				),
				Modifier.constrainAs(headerGradient) { top.linkTo(header.bottom) }
					.fillMaxWidth()
					.aspectRatio(1.4097744f)
			)
		)
		// The animation, like the top bar, is linked to parent.top, so it overlaps the header
		// instead of sitting below it. Children declared later are drawn over earlier ones.
		// Reading isAnimating.value here makes this call recompose when that value changes.
		LottieAsset(
			Modifier.constrainAs(lottie) { top.linkTo(parent.top) }
				.fillMaxWidth()
				.aspectRatio(1.1757323f),
			"Lotties/Wheel/Home/data.json",
			null,
			isAnimating.value,
			1
		)
		Row(
			Modifier.constrainAs(topBar) { top.linkTo(parent.top) }
				.statusBarsPadding()
				.padding(top = 12.dp)
				.fillMaxWidth()
		) {
			// The back icon uses pressClickable and ignores `enabled`, so back still works while
			// the help and community icons are disabled.
			Image(
				painterResource(R.drawable.drink_detail_icon_0099),
				null,
				Modifier.padding(start = 12.dp)
					.size(32.dp)
					.pressClickable(onClick = { viewModel.onBackClick(pickerState) })
			)
			Spacer(Modifier.weight(1f))
			Image(
				painterResource(R.drawable.wheel_top_icon_help),
				null,
				Modifier.padding(end = 8.dp)
					.size(32.dp)
					.onGloballyPositioned {
						// Clearing before adding keeps the list at exactly one entry, the help
						// icon's latest bounds in root coordinates. Each new layout pass replaces
						// the old bounds instead of adding to them.
						anchor.clear()
						anchor.add(it.boundsInRoot())
					}
					.debouncedClickable(enabled = enabled, onClick = { viewModel.onHelpClick() })
			)
			Image(
				painterResource(R.drawable.wheel_top_icon_community),
				null,
				Modifier.padding(end = 12.dp)
					.size(32.dp)
					.debouncedClickable(enabled = enabled, onClick = { })
			)
		}
		Text(
			text = stringResource(R.string.wheel_title),
			modifier = Modifier.constrainAs(title) {
				top.linkTo(topBar.bottom)
				centerHorizontallyTo(parent)
			},
			color = Color.White,
			fontSize = 44.sp,
			textAlign = TextAlign.Center,
			style = AppTextStyles.display
		)
		// The wheel's height is the smaller of the two widths. For example, 300.dp and 280.dp give
		// 280.dp. The three lambdas are passed by position: the first records a chosen habit, the
		// second runs LoadHabitAction, and the third sets pickerState to false.
		SpinWheel(
			Modifier.constrainAs(wheel) {
				top.linkTo(title.bottom)
				centerHorizontallyTo(parent)
			}.height(minOf(leftWidth, rightWidth)),
			habits.value,
			stats.value,
			{ selectedHabit.value = it },
			{ LoadHabitAction(viewModel, onSelect, navigator, selectedHabit, pickerState).invoke() },
			{ pickerState.value = false }
		)
		Box(
			Modifier.constrainAs(habitBar) { top.linkTo(wheel.bottom) }
				.fillMaxWidth()
				.height(42.dp)
				.background(
					Brush.horizontalGradient(
						listOf(
							Color.Transparent,
							Color(255, 201, 246, 255).copy(alpha = 0.6f),
							Color(255, 201, 246, 255).copy(alpha = 0.6f),
							Color(255, 201, 246, 255).copy(alpha = 0.6f),
							Color.Transparent
						)
					)
				)
		) {
			// When a habit is selected, the bar shows its icon and name. The localized name for
			// its habitTypeID is used if there is one; otherwise the stored name is shown.
			selectedHabit.value?.let { habit ->
				val habitName = Scaling.localizedName(habit.habitTypeID) ?: habit.name
				Row(
					Modifier.fillMaxHeight()
						.align(Alignment.Center)
						.padding(horizontal = 40.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					Image(
						HabitIcons.painterFor(habit.getIconResource(), currentComposer, 0),
						null,
						Modifier.padding(end = 7.dp).size(20.dp)
					)
					Text(
						text = habitName,
						color = Color.Black,
						fontSize = 15.sp,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = AppTextStyles.body
					)
				}
			}
			// This branch is the counterpart of the let block, so only one of the two texts is
			// shown at a time. A null messageRes falls back to the empty-habit hint.
			if (selectedHabit.value == null) {
				Text(
					text = stringResource(messageRes.value ?: R.string.habit_hint_empty),
					modifier = Modifier.align(Alignment.Center).padding(horizontal = 40.dp),
					color = Color.Black,
					fontSize = 15.sp,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = AppTextStyles.body
				)
			}
		}
		// A new ClickAction2 is built on each click from the current state holders. The debounce
		// together with `enabled` controls whether a click reaches it.
		Box(
			Modifier.constrainAs(spinButton) { top.linkTo(habitBar.bottom) }
				.padding(horizontal = 24.dp)
				.aspectRatio(5.637931f)
				.debouncedClickable(
					enabled = enabled,
					onClick = { ClickAction2(viewModel, isUnlimited, chancesUsed, 1)() }
				)
		) {
			Image(painterResource(R.drawable.wheel_spin_button), null, Modifier.fillMaxSize())
			val unlimited = isUnlimited.value
			val tempChances = chancesUsed.value
			val chanceText =
				if (unlimited) stringResource(R.string.label_spins_remaining)
				else {
					// With the default of 3 free chances, 1 used shows "(2/3)". Once 3 or more are
					// used, the no-spins label and "(0/3)" are shown, so overuse never shows a
					// negative count.
					val freeChances = RemoteConfig.getDouble("issue-9koy5sz44", "free_chances", 3.0).toInt()
					if (tempChances < freeChances) stringResource(R.string.label_spins_remaining) +
						" (" + (freeChances - tempChances) + "/" + freeChances + ")"
					else stringResource(R.string.label_no_spins_remaining) + " (0/" + freeChances + ")"
				}
			Text(
				text = chanceText,
				modifier = Modifier.align(Alignment.Center),
				color = Color.White,
				fontSize = 16.sp,
				style = AppTextStyles.button
			)
		}
		// Unlimited users get an empty string, but the Text below is still laid out.
		val countdownText =
			if (isUnlimited.value) ""
			else {
				val prefix = stringResource(R.string.wheel_free_spins_refresh)
				// Subtracting the current time from 00:00 wraps past midnight. For example,
				// 22:30:15 gives 01:29:45.
				val now = timeLeft.value
				// Time remaining until midnight, at least one minute.
				val remaining = LocalTime.of(0, 0, 0)
					.minusHours(now.hour.toLong())
					.minusMinutes(now.minute.toLong())
					.minusSeconds(now.second.toLong())
					.minusNanos(now.nano.toLong())
				// Seconds are dropped, so 01:29:45 becomes 89 minutes and is shown as "01:29". A
				// time of 23:59:30 leaves 0 minutes, and the floor of 1 shows "00:01".
				val totalMinutes = maxOf(1, remaining.minute + remaining.hour * 60)
				prefix + " " + String.format("%02d:%02d", totalMinutes / 60, totalMinutes % 60)
			}
		// The countdown is centered under the spin button. Because it reads timeLeft.value, it is
		// redrawn whenever the caller updates that state.
		Text(
			text = countdownText,
			modifier = Modifier.constrainAs(countdown) {
				top.linkTo(spinButton.bottom)
				centerHorizontallyTo(parent)
			},
			color = Color.Black.copy(alpha = 0.2f),
			fontSize = 13.sp,
			style = AppTextStyles.body
		)
	}
}
