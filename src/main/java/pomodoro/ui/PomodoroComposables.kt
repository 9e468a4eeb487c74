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
import app.ui.modifier.noRippleClickable
import counter.CounterContent
import res.Strings
import theme.AppTypography

import kotlin.math.min

@Composable
public fun showAnimatedVisibility(visible: Boolean, value: Int, modifier: Modifier) {
	// The fixed 27 dp height keeps the space reserved while the content is faded out, so nearby
	// layout does not jump.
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
	// Focus maps to page 0 and every other mode to page 1.
	val pageIndex = if (timerType == TimerMode.focus) 0 else 1
	// animatedValue 0 shows this page fully and 1 hides it. min caps the result at 1 when
	// animatedValue goes below zero.
	val a_value = min(1.0f, 1 - animatedValue)
	val b_value = min(1.0f, animatedValue)
	ConstraintLayout(Modifier.fillMaxSize().alpha(a_value)) {
		TimerPageContent(timerType, viewModel, progress, onTimerSettingClick, onClose, pageIndex, onTimerClick)
	}
	Row(
		Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.BottomCenter).padding(bottom = 24.dp).alpha(a_value)
	) {
		// Modifier.weight only accepts values above zero, so each spacer is added only when its
		// weight is positive. At b_value 0 the middle spacer (weight 1) pushes the buttons to the
		// edges; at 1 the two outer spacers share the slack and the buttons meet in the middle.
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
				painter = painterResource(2131231089),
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
				painter = painterResource(2131231090),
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
	// alpha comes after background, so only the children fade and the white box stays opaque.
	Box(modifier.width(adaptiveDp(198)).aspectRatio(2.357143f).background(Color.White, RectangleShape).alpha(alpha)) {
		Image(
			painter = painterResource(2131231010),
			contentDescription = null,
			modifier = Modifier.align(Alignment.TopCenter)
				.width(adaptiveDp(17))
				.aspectRatio(1.2f)
				.graphicsLayer(remember { k1.z_2(21) }),
			colorFilter = ColorFilter.tint(Color(233, 217, 255, 255))
		)
		Box(
			Modifier.fillMaxWidth()
				.padding(top = adaptiveDp(11))
				.aspectRatio(2.8f)
				.background(Color(233, 217, 255, 255), RoundedCornerShape(25.dp))
		) {
			Text(
				text = Strings.get(2131952462),
				modifier = Modifier.align(Alignment.Center),
				textAlign = TextAlign.Center,
				style = AppTypography.caption.copy(color = Color.Black, fontSize = 16.sp, lineHeight = 20.sp)
			)
		}
	}
}
