/*
 * Builds the Compose screens of a timer flow: a fading counter row, a timer page whose two round
 * buttons slide as animatedValue changes, a tip badge, a ruler-style horizontal picker drawn on a
 * Canvas, a finished screen that picks a Lottie asset by mode and outcome, and a progress screen
 * that combines the picker with a live readout. showTimerProgress hands its MutableState target to
 * showAnimatedCounter as scale and also reads target.value in its headline, so the headline
 * recomposes whenever the picker writes a new value.
 */
package pomodoro.ui

import android.graphics.Rect
import android.text.TextPaint

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.ui.dimens.scaledDp as adaptiveDp
import com.bumptech.glide.LottieAssetAnimation
import effects.DragStateEffect
import app.ui.modifier.noRippleClickable
import counter.CounterContent
import res.Strings
import app.ui.theme.AppTextStyles

import kotlin.math.min
import life.enerjoy.alarm.R

@Composable
public fun showAnimatedVisibility(visible: Boolean, value: Int, modifier: Modifier) {
	// The fixed 27dp height keeps the row's space reserved while the counter fades out, so content
	// below does not jump.
	Box(modifier.height(27.dp).fillMaxWidth()) {
		AnimatedVisibility(
			visible = visible,
			modifier = Modifier.fillMaxSize(),
			enter = fadeIn(),
			exit = fadeOut()
		) {
			CounterContent(value)
		}
	}
}

@Composable
public fun BoxScope.showTimerPage(
	viewModel: TimerStore2,
	timerType: TimerMode,
	onTimerClick: (TimerStore2) -> Unit,
	onTimerSettingClick: () -> Unit,
	animatedValue: Float,
	onSettingClick: () -> Unit,
	progress: Int,
	onClose: () -> Unit
) {
	// Focus mode maps to page 0 and every other mode to page 1 before being handed to
	// TimerPageContent.
	val pageIndex = if (timerType == TimerMode.focus) 0 else 1
	// a_value fades the page out as animatedValue rises, and b_value drives the button layout;
	// each is capped at 1.
	val a_value = min(1.0f, 1 - animatedValue)
	val b_value = min(1.0f, animatedValue)
	ConstraintLayout(Modifier.fillMaxSize().alpha(a_value)) {
		TimerPageContent(timerType, viewModel, progress, onTimerSettingClick, onClose, pageIndex, onTimerClick)
	}
	Row(
		Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.BottomCenter).padding(bottom = 24.dp).alpha(a_value)
	) {
		// The spacers place the two buttons. At animatedValue 0 (b 0) only the middle spacer
		// exists with weight 1, pushing the buttons to opposite edges. At 0.5 all three spacers
		// weigh 0.5, giving equal gaps. At 1 only the outer spacers exist, so the buttons meet in
		// the center. The guards skip a spacer whose weight would be zero, because Compose rejects
		// non-positive weights.
		if (b_value > 0.0f) {
			Spacer(Modifier.weight(b_value))
		}
		Box(
			Modifier.padding(start = 22.dp)
				.size(adaptiveDp(56))
				.noRippleClickable { onSettingClick() }
				.background(Color(0xFFF4F4F6), RoundedCornerShape(100.dp))
		) {
			Image(
				painter = painterResource(R.drawable.drink_detail_icon_0171),
				contentDescription = null,
				modifier = Modifier.align(Alignment.Center).size(adaptiveDp(25)),
				colorFilter = ColorFilter.tint(Color.Black)
			)
		}
		if (b_value < 1.0f) {
			Spacer(Modifier.weight(1 - b_value))
		}
		Box(
			Modifier.padding(end = 22.dp)
				.size(adaptiveDp(56))
				.noRippleClickable(onClick = remember { app.ui.lambdas.DefaultProvider(29) } as () -> Unit)
				.background(Color(0xFFF4F4F6), RoundedCornerShape(100.dp))
		) {
			Image(
				painter = painterResource(R.drawable.drink_detail_icon_0172),
				contentDescription = null,
				modifier = Modifier.align(Alignment.Center).size(adaptiveDp(25)),
				colorFilter = ColorFilter.tint(Color.Black)
			)
		}
		if (b_value > 0.0f) {
			Spacer(Modifier.weight(b_value))
		}
	}
}

@Composable
public fun showIconBadge(modifier: Modifier, alpha: Float) {
	// The outer box's width and aspect ratio fix the badge size, and the pointer and bubble below
	// are positioned inside it.
	Box(modifier.width(adaptiveDp(198)).aspectRatio(2.357143f).background(Color.White, RectangleShape).alpha(alpha)) {
		Image(
			painter = painterResource(R.drawable.timer_tip_pointer),
			contentDescription = null,
			modifier = Modifier.align(Alignment.TopCenter)
				.width(adaptiveDp(17))
				.aspectRatio(1.2f)
				.graphicsLayer(remember { k1.TimerTipLayer(21) }),
			colorFilter = ColorFilter.tint(Color(233, 217, 255, 255))
		)
		// The bubble starts 11 scaled dp down so that the pointer image above overlaps its top
		// edge.
		Box(
			Modifier.fillMaxWidth()
				.padding(top = adaptiveDp(11))
				.aspectRatio(2.8f)
				.background(Color(233, 217, 255, 255), RoundedCornerShape(25.dp))
		) {
			Text(
				text = Strings.get(R.string.timer_text_034e),
				modifier = Modifier.align(Alignment.Center),
				textAlign = TextAlign.Center,
				style = AppTextStyles.caption.copy(color = Color.Black, fontSize = 16.sp, lineHeight = 20.sp)
			)
		}
	}
}

@Composable
public fun showAnimatedCounter(modifier: Modifier, isCountingDown: Boolean, index: Int, startIndex: Int, count: Int, scale: MutableState<Float>, strokeWidth: Color, total: Int) {
	val context = LocalContext.current
	// offset is seeded from scale.value only on first composition; later outside changes to scale
	// do not reset it, because remember has no key.
	val offset = remember { mutableFloatStateOf(scale.value) }
	// one dp in pixels
	val px = with(LocalDensity.current) { 1.dp.toPx() }
	// All ruler metrics are dp values turned into pixels, so spacing stays the same on any
	// density. For example, with a density of 3, stepWidth is 48px.
	val px5 = 5.0f * px
	val px10 = px * 10.0f
	val px40 = px * 40.0f
	val stepWidth = px * 16.0f
	val px24 = px * 24.0f
	val px37 = px * 37.0f
	val lineColor = Color.Black.copy(alpha = 0.1f)
	val tickColor = Color.Black.copy(alpha = 0.1f)
	val labelColor = android.graphics.Color.parseColor("#19000000")
	val labelTextSize = 22.0f * px
	val labelFormatter = remember { k1.TimerTipLayer.labelOf(20) }
	// maxOffset is the pixel width of startIndex steps, for example 60 steps × 48px = 2880px, and
	// it is passed to the scroll handler.
	val maxOffset = startIndex * stepWidth
	// derivedStateOf recomputes from index, the offset state and stepWidth, and its readers update
	// only when that derived result changes.
	val currentValue = remember { derivedStateOf(OffsetValueLambda(index, offset, stepWidth, 0)) }
	val interactionSource = remember { MutableInteractionSource() }
	// interactionSource is shared with the scrollable below, so isDragged follows the user's drag
	// gestures on the ruler.
	val isDragged = interactionSource.collectIsDraggedAsState()
	val settling = remember { mutableStateOf(false) }
	// The effect restarts on every change of the drag state and is given the settling flag that
	// the snap effect later reads.
	LaunchedEffect(isDragged.value, remember(isDragged) { DragStateEffect(isDragged, settling, null, 10) })
	// The scroll handler is rebuilt whenever one of its keys changes; it receives each scroll
	// delta together with the offset state, the derived value and scale.
	val draggableState = rememberScrollableState(
		remember(maxOffset, index, stepWidth, scale, total) {
			WheelScrollLambda(currentValue, maxOffset, offset, index, stepWidth, total, scale)
		}
	)
	val isSettled = remember { derivedStateOf(BooleanSupplierLambda(draggableState, 0)) }
	val scope = rememberCoroutineScope()
	// The DisposableEffect is entered only while isSettled is true and is disposed when that
	// becomes false. Because its key is Unit, it does not restart when snapEffect is rebuilt while
	// it stays in composition.
	if (isSettled.value) {
		val snapEffect = remember(index, stepWidth, total, scope, draggableState) {
			DisposableEffectFactory(settling, currentValue, index, stepWidth, total, scope, draggableState)
		}
		DisposableEffect(Unit, snapEffect)
	}
	// The paint is remembered with no keys, so the text size, colour and font taken from this
	// first composition are kept even if density or context changes later.
	val labelPaint = remember {
		TextPaint(1).apply {
			textSize = labelTextSize
			color = labelColor
			typeface = ResourcesCompat.getFont(context, R.font.timer_ruler_font_0007)
		}
	}
	// size of a single digit in the label font
	val digitSize = remember {
		val rect = Rect()
		labelPaint.getTextBounds("0", 0, 1, rect)
		Pair(rect.width(), rect.height())
	}
	val digitWidth = digitSize.first
	val digitHeight = digitSize.second
	// Clipping keeps ticks that are scrolled past the edges from being drawn outside the ruler,
	// and the horizontal scrollable feeds gestures into draggableState.
	Canvas(
		modifier.clip(RectangleShape).scrollable(draggableState, Orientation.Horizontal, interactionSource = interactionSource),
		remember(index, stepWidth, startIndex, count, px5, px40, digitWidth, px37, digitHeight, labelPaint, px24, strokeWidth, px10) {
			// px5 is passed twice, in two separate argument positions of the drawer.
			TimerCanvasDrawer(currentValue, index, stepWidth, startIndex, count, tickColor, px5, px40, labelFormatter, digitWidth, px37, digitHeight, labelPaint, lineColor, px5, px24, strokeWidth, px10)
		}
	)
}

@Composable
public fun showFinishedResult(modifier: Modifier, isPomodoro: Boolean, isCompleted: Boolean, level: Int, seconds: Int) {
	val gifStartIndex = 1
	val gifEndIndex = Int.MAX_VALUE
	// The background tint depends only on the mode, one colour for Pomodoro and another for the
	// plain timer.
	val tint = when {
		isPomodoro -> Color(255, 220, 223, 255)
		else -> Color(233, 217, 255, 255)
	}
	Box(modifier = Modifier.fillMaxSize().background(tint, RectangleShape).navigationBarsPadding()) {
		// Only a successful Pomodoro picks a file by level; for example, level 3 loads
		// pomodoro_count_3.json.
		val gifFilePath = when {
			isPomodoro -> if (isCompleted) {
				"Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_${level}.json"
			} else {
				"Lotties/Pomodoro/Finished/PomodoroFailure/data.json"
			}
			else -> if (isCompleted) {
				"Lotties/Pomodoro/Finished/TimerSuccess/data.json"
			} else {
				"Lotties/Pomodoro/Finished/TimerFailure/data.json"
			}
		}

		val imageDir = when {
			isPomodoro -> if (isCompleted) {
				"Lotties/Pomodoro/Finished/PomodoroSuccess/images"
			} else {
				"Lotties/Pomodoro/Finished/PomodoroFailure/images"
			}
			else -> if (isCompleted) {
				// The successful timer animation is the only one given no image directory.
				null
			} else {
				"Lotties/Pomodoro/Finished/TimerFailure/images"
			}
		}
		// A Pomodoro failure is moved down 60dp and shown square; every other result is moved up
		// 4dp at the wide 0.46141216 ratio.
		val topOffset = if (isPomodoro && !isCompleted) 60 else -4
		LottieAssetAnimation(
			Modifier.offset(y = topOffset.dp).fillMaxWidth().aspectRatio(if (isPomodoro && !isCompleted) 1.0f else 0.46141216f),
			gifFilePath,
			imageDir,
			false,
			if (isCompleted) gifStartIndex else gifEndIndex,
			ContentScale.FillWidth
		)

		Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
			// The 400dp spacer pushes the texts below the animation, which shares the same Box and
			// sits underneath them.
			Spacer(Modifier.height(400.dp))
			// The title depends only on whether the session was completed, not on the mode.
			Text(
				text = stringResource(if (isCompleted) 2131952440 else 2131952437),
				color = Color.Black,
				fontSize = 36.sp,
				lineHeight = 40.sp,
				textAlign = TextAlign.Center,
				style = AppTextStyles.headline
			)

			Text(
				text = when {
					isCompleted -> when {
						// Only a completed Pomodoro puts seconds into its message; a completed
						// timer has its own string, and both failures share one.
						isPomodoro -> stringResource(2131952438, seconds)
						else -> stringResource(2131952441)
					}
					else -> stringResource(2131952436)
				},
				modifier = Modifier.padding(top = 10.dp),
				color = Color.Black,
				fontSize = 16.sp,
				lineHeight = 24.sp,
				textAlign = TextAlign.Center,
				style = AppTextStyles.body
			)
			Spacer(Modifier.height(162.dp))
		}
	}
}

@Composable
public fun showTimerProgress(alpha: Float, strategy: TimerStrategy, onBack: () -> Unit, target: MutableState<Float>) {
	// System back runs the same onBack as the arrow icon.
	BackHandler { onBack() }
	Box(Modifier.fillMaxSize().systemBarsPadding().alpha(alpha)) {
		// The gradient box is anchored to the bottom, runs from white to the strategy colour and
		// is shown at half opacity.
		Box(
			Modifier.fillMaxWidth()
				.aspectRatio(1.2335526f)
				.align(Alignment.BottomCenter)
				.alpha(0.5f)
				.background(Brush.verticalGradient(listOf(Color.White, strategy.color)))
		)
		Column {
			Image(
				painter = painterResource(R.drawable.ic_back_arrow),
				contentDescription = null,
				modifier = Modifier.padding(start = 14.dp, top = 22.dp).noRippleClickable { onBack() }.size(32.dp)
			)
			Text(
				text = strategy.title,
				modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 36.dp),
				color = Color.Black,
				style = AppTextStyles.body.copy(fontSize = 16.sp)
			)
			Image(
				painter = painterResource(R.drawable.timer_tip_pointer),
				contentDescription = null,
				modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 130.dp),
				colorFilter = ColorFilter.tint(strategy.color)
			)
			val displayText = buildAnnotatedString {
				// A transparent copy of the unit text sits before the number and matches the width
				// of the visible copy after it, so with centred text the number itself lands at
				// the horizontal centre.
				withStyle(SpanStyle(color = Color.Transparent, fontSize = 24.sp, fontWeight = FontWeight.Medium, fontFamily = AppTextStyles.fontFamily)) {
					append(stringResource(R.string.timer_stats_text_012e))
				}
				// toInt truncates the picker value, so 24.9 is shown as 24.
				append(" " + target.value.toInt() + " ")
				withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontFamily = AppTextStyles.fontFamily)) {
					append(stringResource(R.string.timer_stats_text_012e))
				}
			}
			Text(
				text = displayText,
				modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp),
				style = AppTextStyles.headline.copy(color = strategy.color, fontSize = 64.sp)
			)
			// The arguments map positionally as follows: startValue becomes index, stepCount
			// becomes startIndex, 5 becomes count, target becomes scale, the colour becomes
			// strokeWidth and stepValue becomes total.
			showAnimatedCounter(
				Modifier.fillMaxWidth().padding(top = 20.dp).aspectRatio(3.0991735f),
				false,
				strategy.startValue,
				strategy.stepCount,
				5,
				target,
				strategy.color,
				strategy.stepValue
			)
		}
	}
}

