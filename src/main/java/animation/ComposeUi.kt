/*
 * Builds the Compose pieces of a drink settings edit screen: a tappable status row, a
 * screen-width-sized button, the edit screen and a scrolling wave fill. showEditScreen reads its
 * values from the view model's state flows and from a LiveData on DrinkDataManager. It shows them
 * in three showStatusCard rows and an optional banner, and it fades and slides in as showState
 * rises. Both the system back gesture and the arrow icon call discardChanges before onBackClick,
 * so leaving the screen always drops unsaved edits first. showDropletAnimation draws a filled sine
 * wave whose phase is driven by an infinite transition.
 */
package animation

import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import app.dispatch.DrinkSettingsViewModel as SettingsViewModel
import app.icons.IconCatalog
import app.icons.color.resolveColor
import app.icons.ui.CatalogIcon
import app.progress2.DrinkDataManager
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import kotlin.math.PI
import kotlin.math.sin

/**
 * The row's height comes from its full width before the padding is applied: a 360dp-wide row gets
 * a height of about 360 / 4.83 ≈ 74.5dp. Because clickable follows padding, the 16dp side margins
 * are not part of the tap area.
 */
@Composable
fun showStatusCard(
    id: Int, title: String, statusText: String, onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4.830986f)
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription means accessibility services skip the icon, and the title
        // text carries the meaning.
        Image(painter = painterResource(id), contentDescription = null,
            modifier = Modifier.size(24.dp))

        // weight(1f) takes all leftover width, which pushes the status text and the arrow to the
        // trailing edge.
        Text(
            text = title,
            style = AppTextStyles.title.copy(color = Color.Black, fontSize = 15.sp),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        )

        // The status is drawn at 60% black to set it apart from the title, with a 16dp gap before
        // the arrow.
        Text(
            text = statusText,
            style = AppTextStyles.title.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp),
            modifier = Modifier.padding(end = 16.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.arrow_icon), contentDescription = null,
            modifier = Modifier.size(width = 4.dp, height = 8.dp)
        )
    }
}

/**
 * When im is non-null it is drawn in place of the text label, so text is then unused.
 */
@Composable
fun showTextButton(
    text: String,
    bg: Color,
    im: (@Composable BoxScope.() -> Unit)? = null,
    tint: Color? = null,
    onClick: () -> Unit,
) {
    // The width is 25.6% of the screen width in dp: a 400dp screen gives 102.4dp, and the 120/70
    // aspect ratio then makes it about 59.7dp tall.
    val width = LocalConfiguration.current.screenWidthDp * 0.256f
    // clickable comes before shadow and background, so the whole box is tappable, and the shadow
    // is drawn beneath the rounded background.
    Box(
        modifier = Modifier
            .width(width.dp)
            .aspectRatio(120 / 70f)
            .clickable(onClick = onClick)
            // a coloured shadow only when a tint is given
            .then(
                if (tint != null) Modifier.shadow(
                    6.dp, RoundedCornerShape(20.dp), ambientColor = tint, spotColor = tint
                ) else Modifier
            )
            .background(color = bg, shape = RoundedCornerShape(20.dp))
    ) {
        // the custom content replaces the label
        im?.let { it(this) } ?: Text(
            text = text, style = AppTextStyles.label.copy(color = Color.Black, fontSize = 20.sp),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * The RequiresApi annotation means lint expects every caller to run on API 26 or newer.
 */
@SuppressLint("UseOfNonLambdaOffsetOverload")
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun showEditScreen(
    showState: Float,
    onBackClick: () -> Unit,
    onReminderClick: () -> Unit,
    onGoalClick: () -> Unit,
    onUnitsClick: () -> Unit,
    editViewModel: SettingsViewModel,
    onSaveClick: () -> Unit
) {
    // At showState 0 nothing is composed, so the state collectors and the BackHandler leave
    // composition. Between 0 and 1 the value drives the entrance: at 0.5 the column sits 30dp
    // higher and is half transparent.
    if (showState > 0f) {

        // These collectAsState calls take no initial value, so each source must already hold a
        // current value to show on the first frame.
        val reminderStats by editViewModel.reminderSettings.collectAsState()
        val dailyGoal by editViewModel.amountText.collectAsState()
        val selectedVolume by editViewModel.volumeUnit.collectAsState()
        val selectedMeasurement by editViewModel.weightUnit.collectAsState()
        // The banner starts visible because of the initial false, and it stays that way until the
        // LiveData emits.
        val bannerHidden by DrinkDataManager.addInHomeLiveData.observeAsState(initial = false)
        val isSaving by editViewModel.isSaving.collectAsState()

        // This intercepts system back only while the screen is composed, and it mirrors the
        // arrow's order: discard the edits, then navigate.
        BackHandler {
            editViewModel.discardChanges()
            onBackClick()
        }
        LaunchedEffect(Unit) {}

        // slides down and fades in while showState grows to 1
        Column(modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .offset(y = ((1f - showState) * -60).dp)
            .alpha(showState)
        ) {
            // Header row with the back arrow at the start and Save or a spinner at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 28.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.left_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            editViewModel.discardChanges()
                            onBackClick()
                        }
                )
                // The spacer absorbs the free width so the Save control ends up at the row's end.
                Spacer(Modifier.weight(1f))

                // While saving, the spinner replaces the Save text, so onSaveClick cannot be
                // tapped again until isSaving turns false.
                if (isSaving) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.Black)
                } else {
                    Text(
                        text = stringResource(R.string.save),
                        modifier = Modifier.clickable(onClick = onSaveClick),
                        style = AppTextStyles.label.copy(color = Color.Black, fontSize = 16.sp)
                    )
                }
            }
            Text(
                text = stringResource(R.string.customize),
                style = AppTextStyles.headline.copy(color = Color.Black, fontSize = 30.sp),
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 40.dp)
            )

            // The background follows the padding, so the white card is inset 16dp. Each status row
            // then adds its own 16dp of inner padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(20.dp))
            ) {
                // The status string switches between the on and off resources based on the
                // reminder flag.
                showStatusCard(
                    R.drawable.reminder,
                    stringResource(R.string.reminder),
                    stringResource(if (reminderStats.reminder) R.string.on else R.string.off),
                    { onReminderClick() }
                )
                // A 1dp divider at 8% black, inset 16dp on each side, separates the rows inside
                // the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.08f), RectangleShape)
                )
                // The goal text is shown exactly as the view model formats it.
                showStatusCard(R.drawable.goal, stringResource(R.string.daily_goal), dailyGoal, { onGoalClick() })
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.08f), RectangleShape)
                )
                // The two units are joined with a comma and no space. The weight part is the enum
                // constant's name in lowercase, so a constant named KG would show as kg.
                showStatusCard(
                    R.drawable.maesuarment,
                    stringResource(R.string.units),
                    "${selectedVolume.unitLabel()},${selectedMeasurement.name.lowercase()}",
                    { onUnitsClick() }
                )
            }

            // The banner is composed only while the LiveData holds false.
            if (!bannerHidden) {
                Row(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .aspectRatio(4.763889f)
                        .background(color = Color.White, shape = RoundedCornerShape(16.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same colour is resolved and passed for both colour arguments of the
                    // icon.
                    CatalogIcon(
                        IconCatalog.imageOf("droplet"),
                        Modifier
                            .padding(start = 8.dp)
                            .size(40.dp),
                        resolveColor(IconCatalog.colorOf("droplet")),
                        resolveColor(IconCatalog.colorOf("droplet"))
                    )
                    // The text column takes the space left between the icon and the add pill, and
                    // each line is cut to one line with an ellipsis.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, end = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.banner_title),
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = Color.Black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.label.copy(fontSize = 15.sp, lineHeight = 20.sp)
                        )
                        Text(
                            text = stringResource(R.string.banner_message),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.title.copy(
                                color = Color.Black, fontSize = 12.sp, lineHeight = 17.sp
                            )
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clickable { }
                            .background(color = Color.Black, shape = RoundedCornerShape(100.dp))
                            .padding(horizontal = 18.dp, vertical = 6.dp)
                    ) {
                        Text(
                            text = "+ " + stringResource(R.string.banner_add),
                            style = AppTextStyles.label.copy(color = Color.White, fontSize = 13.sp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The phase runs linearly from 0 to 1000 over durationMillis and then jumps back to 0. The loop is
 * seamless because a phase of 1000 shifts the wave by exactly one period.
 */
@Composable
fun showDropletAnimation(durationMillis: Int = 3000, color: Color, heightDp: Float, mod: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    val wavePhase = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // The caller's modifier is extended with fillMaxSize, so the wave fills whatever bounds the
    // caller gives it.
    Canvas(modifier = mod.fillMaxSize()) {
        // one wave period scrolls across the width per cycle
        val amplitude = heightDp.dp.toPx()
        // The shift maps the phase onto the width: with a width of 1000px, a phase of 250 shifts
        // the wave by 250px.
        val shift = wavePhase.value / 1000f * size.width
        val wave = Path().apply {
            // The path starts at the bottom-left so that closing it fills everything below the
            // wave line.
            moveTo(0f, size.height)
            var x = 0f
            while (x <= size.width) {
                // One full sine period spans the width. With width 1000 and shift 250, x = 0 gives
                // π/2, so that point sits amplitude pixels below the vertical centre (y grows
                // downward).
                val angle = (x + shift) / size.width * 2f * PI.toFloat()
                lineTo(x, size.height / 2f + sin(angle) * amplitude)
                // Sampling every 4px keeps the curve smooth. The last sample can fall short of the
                // right edge, and the following lineTo to the bottom-right corner covers that gap.
                x += 4f
            }
            lineTo(size.width, size.height)
            close()
        }
        // drawPath fills by default, so the area under the wave is painted in the given colour.
        drawPath(wave, color)
    }
}
