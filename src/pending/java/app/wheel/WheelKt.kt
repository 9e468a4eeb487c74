/*
 * Builds a full-screen Compose overlay that shows one habit on an animated card, runs an entrance
 * sequence, and lets the user check the habit off, which sets showRules and starts a second
 * sequence. All motion comes from remembered Animatable values bound to modifiers whose roles
 * often differ from their names, and every tween shares easeInOut. drawResultButtons gets the
 * animated alphas and showRules from drawWheelScreen and calls back into its state. Back and close
 * call onGiveUp before the habit is checked and onClose after, while the second button fades the
 * screen out first.
 */
package app.wheel

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.m
import gradient.gradientBackground
import habitcolor.habitColor
import habiticon.HabitIcon
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import modifiers.clickableArea
import modifiers.clickableButton
import theme.TextStyles

@Composable
fun drawWheelScreen(
    habit: RoomHabit,
    onClose: () -> Unit,
    onSpinAgain: () -> Unit,
    viewModel: HabitWheelViewModel,
    onGiveUp: () -> Unit
) {

    // Only ever set to true here, by the check circle or the first button, so the screen moves one
    // way from unchecked to checked.
    var showRules by remember { mutableStateOf(false) }
    var showFinish by remember { mutableStateOf(false) }
    // Bound to the card's vertical scale: it starts at 0.4, grows to 1 on entry and bumps to 1.05
    // and back once the habit is checked.
    val mcIconScale = remember { Animatable(0.4f) }
    // Bound to the card's horizontal scale, not to an alpha: it goes from 0.26 to 1.
    val mcIconAlpha = remember { Animatable(0.26f) }
    val counterAlpha = remember { Animatable(0f) }
    val counterTx = remember { Animatable(0f) }
    // Used as a rotation in degrees for the card and the strip below it, so both start tilted by
    // 10 and straighten to 0.
    val showRedeemAlpha = remember { Animatable(10f) }
    // Used as the alpha of the card and the close icon.
    val showRedeemTy = remember { Animatable(0f) }
    val finishBtnAlpha = remember { Animatable(0f) }
    val finishBtnTy = remember { Animatable(0f) }
    val mcColorAlpha = remember { Animatable(0f) }
    val bulbTx = remember { Animatable(1f) }
    val spread = remember { Animatable(0f) }
    // Used as an x offset in dp for the sweeping strip image: it moves from 168 to -168, which is
    // 336 dp in total.
    val deg = remember { Animatable(168f) }
    val gradientAlpha = remember { Animatable(1f) }
    var showFingerprint by remember { mutableStateOf(false) }
    // Before the habit is checked, back counts as giving up; after it, back just closes. This is
    // the same branch as the close icon.
    BackHandler {
        if (showRules) onClose() else onGiveUp()
    }
    // The effect only enters composition once showFingerprint turns true, and nothing resets that
    // flag, so the fade and the close run once.
    if (showFingerprint) {
        // Fade the whole screen out before closing it.
        LaunchedEffect(Unit) {
            gradientAlpha.animateTo(0f, tween(300, easing = easeInOut))
            onClose()
        }
    }
    // Entrance timeline. The launched card animations run in parallel with the awaited 500 ms
    // showRedeemTy tween. After that, the first label (300 ms) and then the buttons (300 ms) fade
    // in, so showFinish flips at about 1100 ms.
    LaunchedEffect(Unit) {
        launch { counterTx.animateTo(1f, tween(300, easing = easeInOut)) }
        launch { mcIconScale.animateTo(1f, tween(500, easing = easeInOut)) }
        launch { mcIconAlpha.animateTo(1f, tween(500, easing = easeInOut)) }
        launch { showRedeemAlpha.animateTo(0f, tween(500, easing = easeInOut)) }
        showRedeemTy.animateTo(1f, tween(500, easing = easeInOut))
        counterAlpha.animateTo(1f, tween(300, easing = easeInOut))
        mcColorAlpha.animateTo(1f, tween(300, easing = easeInOut))
        showFinish = true
    }
    // Keyed on showRules, so this runs when it becomes true. The launched fades and the 800 ms
    // sweep run in parallel with a sequential chain: a 150 + 150 ms scale bump, then the second
    // label's 300 ms fade, then the final button's 300 ms fade. That chain is 900 ms, so it
    // outlasts the sweep.
    LaunchedEffect(showRules) {
        if (showRules) {
            launch { counterAlpha.animateTo(0f, tween(300, easing = easeInOut)) }
            launch { mcColorAlpha.animateTo(0f, tween(300, easing = easeInOut)) }
            launch { bulbTx.animateTo(0f, tween(300, easing = easeInOut)) }
            launch { deg.animateTo(-168f, tween(800, easing = easeInOut)) }
            launch { spread.animateTo(1f, tween(300, easing = easeInOut)) }
            mcIconScale.animateTo(1.05f, tween(150, easing = easeInOut))
            mcIconScale.animateTo(1f, tween(150, easing = easeInOut))
            finishBtnTy.animateTo(1f, tween(300, easing = easeInOut))
            finishBtnAlpha.animateTo(1f, tween(300, easing = easeInOut))
        }
    }
    // The white backdrop's alpha follows counterTx, so it fades in from transparent over the first
    // 300 ms. The empty click handler stops taps from passing through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(gradientAlpha.value)
            .background(Color.White.copy(alpha = counterTx.value), RectangleShape)
            // Swallows clicks so they do not reach the content below.
            .clickableArea(onClick = {})
    ) {
        // Decorative top band whose height is about 1.57 times its width. It fades in together
        // with the backdrop.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6377551f)
                .alpha(counterTx.value)
                .gradientBackground(arrayOf(Color(125, 69, 248, 255), Color.Transparent))
        )
        // The fourth argument is a constant true here, unlike the later calls, which pass state.
        m(
            Modifier
                .statusBarsPadding()
                .padding(top = 33.dp)
                .fillMaxWidth()
                .aspectRatio(1f),
            "Lotties/Wheel/HabitLight/data.json",
            null,
            true,
            1
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The close icon fades in with the card and branches the same way as the back handler.
            Image(
                painter = painterResource(2131230873),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .statusBarsPadding()
                    .padding(start = 12.dp, top = 12.dp)
                    .size(32.dp)
                    .alpha(showRedeemTy.value)
                    .clickableArea(onClick = {
                        if (showRules) onClose() else onGiveUp()
                    })
            )
            // The first label's alpha rises during entry and falls on check. The second label's
            // alpha only rises after the scale bump, so the two swap in place.
            drawLabels(counterAlpha.value, finishBtnTy.value)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .aspectRatio(1.6891892f)
            ) {
                // Card entry example: at the start the card is tilted 10 degrees, scaled 0.26 wide
                // by 0.4 tall and fully transparent. Everything reaches 1, or 0 degrees, after 500
                // ms.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .rotate(showRedeemAlpha.value)
                        .scale(mcIconAlpha.value, mcIconScale.value)
                        .alpha(showRedeemTy.value)
                ) {
                    Image(
                        painter = painterResource(2131231897),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.7677419f)
                    )
                    // Habit row with a white border and the theme's card color. It is centered
                    // over the card image above it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp)
                            .align(Alignment.Center)
                            .aspectRatio(3.6021504f)
                            .border(5.dp, Color.White, RoundedCornerShape(20.dp))
                            .background(habit.theme.palette.cardColor, RoundedCornerShape(20.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HabitIcon(
                            habit.icon,
                            Modifier
                                .padding(start = 15.dp)
                                .size(56.dp),
                            habitColor(habit.color),
                            habitColor(habit.color)
                        )
                        // The weight takes whatever width the icon and the check area leave, and
                        // long names stop at two lines with an ellipsis.
                        Text(
                            text = habit.name,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 28.dp),
                            color = Color.Black,
                            fontSize = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyles.label
                        )
                        // spread leaves 0 on the first frame of its 300 ms tween after check, so
                        // the empty circle is swapped for the done image at once. The done image
                        // then fades in from its current spread value.
                        if (spread.value > 0f) {
                            Image(
                                painter = painterResource(2131231337),
                                contentDescription = "done",
                                modifier = Modifier
                                    .padding(17.dp)
                                    .width(38.dp)
                                    .aspectRatio(0.9375f)
                                    .offset { IntOffset(0, 0) }
                                    .alpha(spread.value),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // Empty check circle that marks the habit as done.
                            Box(
                                modifier = Modifier
                                    .padding(19.dp)
                                    .size(24.dp)
                                    .clickableArea(onClick = { showRules = true })
                                    .border(1.2.dp, Color.Black.copy(alpha = 0.6f), CircleShape)
                            )
                        }
                    }
                }
                // Strip that shares the row's horizontal padding, aspect ratio and tilt but sits
                // 60 dp lower. The clip hides the sweeping image wherever it lies outside the
                // rounded rectangle.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 60.dp)
                        .aspectRatio(3.6021504f)
                        .rotate(showRedeemAlpha.value)
                        .clip(RoundedCornerShape(20.dp))
                ) {
                    // Aligned to the end and then shifted by deg: it starts 168 dp past the right
                    // edge and ends 168 dp to the left of it, so it crosses the clipped strip.
                    Image(
                        painter = painterResource(2131231892),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .offset(x = deg.value.dp)
                            .aspectRatio(2.109756f)
                    )
                }
                // The fourth argument changes only when the entrance sequence sets showFinish.
                // bulbTx fades this layer out once the habit is checked.
                m(
                    Modifier
                        .fillMaxSize()
                        .alpha(bulbTx.value),
                    "Lotties/Wheel/Star/data.json",
                    "Lotties/Wheel/Star/images",
                    showFinish,
                    1
                )
            }
            // The first button and the check circle do the same thing. The second button fades the
            // screen and closes it. The third calls onClose before onSpinAgain.
            drawResultButtons(
                onClickA = { showRules = true },
                onClickB = { showFingerprint = true },
                onClickC = {
                    onClose()
                    onSpinAgain()
                },
                f = mcColorAlpha.value,
                f2 = finishBtnAlpha.value,
                isChecked = showRules
            )
        }
        // Shrinks from 1.5 to 1 as counterTx rises. For example, at counterTx 0.5 the scale is
        // 1.25 and the y offset below is 65 dp, reaching 1 and 0 dp at the end.
        val scale = (1f - counterTx.value) * 0.5f + 1f
        Image(
            painter = painterResource(2131231888),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .width(295.dp)
                .aspectRatio(1.6565657f)
                .alpha(counterTx.value)
                .scale(scale, scale)
                .offset(y = ((1 - counterTx.value) * 130).dp)
        )
        // This is the last child of the outer Box, so it draws over everything else. Its fourth
        // argument follows showRules.
        m(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.5854167f),
            "Lotties/Wheel/finish/data.json",
            null,
            showRules
        )
    }
}

@Composable
fun drawLabels(rotationEnd: Float, totalActions: Float) {
    // Both labels share one spot and cross-fade through their alphas.
    Box {
        Text(
            text = stringResource(R.string.pop_up_5fe2a),
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(rotationEnd),
            color = Color.White,
            fontSize = 44.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.title
        )
        Text(
            text = stringResource(R.string.common_actions),
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(totalActions),
            color = Color.White,
            fontSize = 44.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.title
        )
    }
}

@Composable
fun drawResultButtons(onClickA: () -> Unit, onClickB: () -> Unit, onClickC: () -> Unit, f: Float, f2: Float, isChecked: Boolean) {
    // Each button is 58 dp tall, and 58 + 16 dp gap + 58 = 132, which is why the outer box is 132
    // dp high.
    val minWidthDp = 258.dp
    val minHeightDp = 58.dp
    val minHeightDp2 = 132.dp

    // Once the habit is checked, both column buttons stop taking clicks while they fade out
    // through f. Only the overlay button remains active.
    val isEnabled = !isChecked

    Box(
        modifier = Modifier.size(minWidthDp, minHeightDp2)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(f)
        ) {
            Box(
                modifier = Modifier
                    .size(minWidthDp, minHeightDp)
                    .clickableButton(
                        enabled = isEnabled,
                        onClick = onClickA
                    )
            ) {
                Image(
                    painter = painterResource(R.drawable.abo_btn_orange),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                Text(
                    text = stringResource(R.string.common_got_it),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = TextStyles.label
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(minWidthDp, minHeightDp)
                    .clickableButton(
                        enabled = isEnabled,
                        onClick = onClickB
                    )
                    .border(1.5.dp, Color.Black, RoundedCornerShape(100))
            ) {
                Text(
                    text = stringResource(R.string.message_spin_again),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = TextStyles.label
                )
            }
        }
        // The overlay button is only composed after the check. It starts invisible because f2
        // begins at 0, and it is centered over the fading column in the same box.
        if (isChecked) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(f2)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(minWidthDp, minHeightDp)
                        .clickableButton(onClick = onClickC)
                ) {
                    Image(
                        painter = painterResource(R.drawable.abo_btn_orange),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = stringResource(R.string.screen_habit_wheel_e7d9b),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = TextStyles.label
                    )
                }
            }
        }
    }
}

    /**
     * A symmetric cubic curve with control points (0.66, 0) and (0.34, 1), so every tween in this
     * file starts and ends slowly and moves fastest in the middle.
     */
    val easeInOut = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)
