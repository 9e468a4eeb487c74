/*
 * Builds pieces of the habit list screen: a bottom action bar of icon buttons, a search bar, and a
 * top bar for selection mode. None of these composables owns data. Each draws what it is given and
 * turns taps into the caller's callbacks, except the action bar, which reads its visibility from
 * the view model's archived flow. The search bar keeps only a focus requester and a width
 * animation. It sizes its pill from the screen width and the measured width of the cancel label.
 * Disabled buttons stay on screen but fade their icon and label.
 */
package app.habits.ui

import app.schedule.HabitListViewModel
import app.ui.modifier.noRippleClickable
import app.ui.modifier.buttonClickable
import app.ui.pxToDp
import life.enerjoy.alarm.R
import app.common.AppResources
import app.ui.theme.AppTextStyles
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Shows four action buttons in one row. The row slides up from below when the view model's
 * archived flow is true and slides back down when it turns false. Every tap goes straight to the
 * matching callback. Only the copy button takes its enabled flag from the caller (canCopy); the
 * other three always pass true.
 */
@Composable
fun SelectionActions(
    modifier: Modifier,
    viewModel: HabitListViewModel,
    isSelectionMode: Boolean,
    canCopy: Boolean,
    onSelectClick: () -> Unit,
    onCopyClick: () -> Unit,
    onEditTagClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // collectAsState recomposes this composable each time the archived flow emits, so the bar's
    // visibility follows the view model without any call from the caller.
    val archived by viewModel.archived.collectAsState()
    val habits by viewModel.tasks.collectAsState()
    val isArchived = archived

    // The slide lambdas receive the content's full height, so the row starts and ends exactly one
    // height below its resting place and is hidden by the slide itself.
    AnimatedVisibility(
        visible = isArchived,
        modifier = modifier.fillMaxWidth(),
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
            Column {
                // Top action row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Select actions
                    ActionButton(
                        icon = R.drawable.ic_select_u,
                        label = R.string.selectX5,
                        modifier = Modifier,
                        onClick = onSelectClick,
                        enabled = true
                    )
                    
                    // The same 20dp gap sits between each pair of neighbouring buttons. No button
                    // has a weight, so each keeps its natural width and the row packs from the
                    // start.
                    Spacer(modifier = Modifier.width(20.dp))
                    
                    // Copy actions
                    ActionButton(
                        icon = R.drawable.ic_copy_u,
                        label = R.string.habit_copy,
                        modifier = Modifier,
                        onClick = onCopyClick,
                        enabled = canCopy
                    )
                    
                    Spacer(modifier = Modifier.width(20.dp))
                    
                    // Edit tags
                    ActionButton(
                        icon = R.drawable.ic_edit_u,
                        label = R.string.tags,
                        modifier = Modifier,
                        onClick = onEditTagClick,
                        enabled = true
                    )
                    
                    Spacer(modifier = Modifier.width(20.dp))
                    
                    // Delete actions
                    ActionButton(
                        icon = R.drawable.ic_delete_u,
                        label = R.string.delete2,
                        modifier = Modifier,
                        onClick = onDeleteClick,
                        enabled = true
                    )
                }
            }
    }
}

/**
 * Draws an icon over a small label and forwards taps to onClick. When enabled is false, the icon
 * gets a 0.2-alpha tint and the label drops to 0.3 alpha, so the button reads as inactive. The
 * same flag is handed to buttonClickable.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    icon: Int,
    label: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it carries also
    // bounds the clickable area.
    Column(
        modifier = modifier
            .buttonClickable(enabled = enabled, onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon, tinted when disabled
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = if (enabled) null else ColorFilter.tint(Color(50, 35, 69).copy(alpha = 0.2f))
        )
        
        // Label with alpha effect
        val alpha = if (enabled) 1f else 0.3f
        // The negative 4dp offset pulls the label up toward the icon. It moves only where the
        // label draws, not the space the column reserves for it.
        Text(
            text = stringResource(label),
            modifier = Modifier.offset(y = (-4).dp),
            color = Color(50, 35, 69).copy(alpha = alpha),
            fontSize = 10.sp,
            style = AppTextStyles.body
        )
    }
}

/**
 * A search field inside a rounded pill whose width animates between two targets: the screen width
 * less 16dp each side when idle, and narrower while isSearching so the cancel label fits beside
 * it. Tapping anywhere on the pill focuses the text field, and gaining focus reports onFocus. Text
 * is not held here: inputText comes in and each edit goes out through onTextChange.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    isSearching: Boolean,
    inputText: String,
    height: Dp,
    enabled: Boolean,
    onFocus: () -> Unit,
    onTextChange: (String) -> Unit,
    onCancelClick: () -> Unit
) {
    // Taken from the composition so the cancel tap can drop focus from whatever field holds it.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions. The
    // pill's tap and the field's focusRequester modifier must refer to one instance.
    val focusRequester = remember { FocusRequester() }

    // Clipping the row keeps the cancel label from drawing past the row's edge while the pill is
    // still part-way through shrinking.
    Row(
        modifier = modifier
            .graphicsLayer { clip = true }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cancel label is measured with the same text and style it is drawn with below, so the
        // room reserved for it matches what is rendered.
        val textMeasurer = rememberTextMeasurer()
        val cancelText = stringResource(R.string.add_water_calculator_text_0026)
        val cancelStyle = AppTextStyles.label.copy(color = Color(22, 22, 26), fontSize = 16.sp)
        // The measured size is in pixels; pxToDp is applied and its value is then subtracted as a
        // dp figure. Example: a 360dp screen and a 40dp label give 360 - 48 - 40 = 272dp while
        // searching, against 360 - 32 = 328dp when idle.
        val cancelWidth = textMeasurer.measure(cancelText, cancelStyle).size.width.pxToDp()
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // Leaves room for the cancel text while searching
        val expandedWidth = screenWidth - 48 - cancelWidth.value
        // Written by the animation's finish listener: true when the width settles on the searching
        // target, false when it settles on the idle one.
        val widthSettled = remember { mutableStateOf(false) }
        // Animated as a plain float of dp and turned back into Dp where applied. The linear 200ms
        // tween makes the pill grow and shrink at a steady rate.
        val barWidth by animateFloatAsState(
            targetValue = if (isSearching) expandedWidth else screenWidth - 32,
            animationSpec = tween(durationMillis = 200, easing = LinearEasing),
            label = "searchBarWidth",
            finishedListener = { widthSettled.value = it == expandedWidth }
        )

        // The 16dp horizontal padding comes before width, so it sits outside the animated width.
        // These two margins are the 32dp that both width targets subtract.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(barWidth.dp)
                .height(height)
                .background(Color(240, 240, 255), RoundedCornerShape(24.dp))
                .buttonClickable(enabled = enabled, onClick = { focusRequester.requestFocus() })
        ) {
            val searchField = createRef()
            BasicTextField(
                value = inputText,
                onValueChange = onTextChange,
                modifier = Modifier
                    .constrainAs(searchField) {
                        // Inset 16dp from both pill edges and stretched between them with
                        // fillToConstraints, so the field's width follows the pill as it animates.
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    }
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) onFocus() },
                enabled = enabled,
                singleLine = true
            )
        }

        // The label joins the row as soon as isSearching turns true, while the pill may still be
        // at its idle width. In the 360dp example that is 16 + 328 + 16 + 40 = 400dp in a 360dp
        // row, and the row's clip hides the excess until the pill shrinks.
        if (isSearching) {
            Text(
                text = cancelText,
                modifier = Modifier.noRippleClickable(onClick = {
                    focusManager.clearFocus()
                    onCancelClick()
                }),
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = cancelStyle
            )
        }
    }
}

/**
 * Top bar with the selected count centred, and a select-all checkbox plus a 24dp tap target for
 * more actions at the end. Tapping the count calls onCloseClick in selection mode and
 * onSearchClick otherwise.
 */
@Composable
fun SelectionTopBar(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    isSelectionMode: Boolean,
    isAllSelected: Boolean,
    onCloseClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onSearchClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    // Fixed at 42dp high on a white rectangle. The caller's modifier comes first, so it can add
    // padding or offsets outside that size.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(Color.White, RectangleShape)
    ) {
        val (titleRef, actionsRef) = createRefs()
        Text(
            text = selectedCount.toString(),
            modifier = Modifier
                .constrainAs(titleRef) { centerTo(parent) }
                .noRippleClickable(onClick = if (isSelectionMode) onCloseClick else onSearchClick),
            style = AppTextStyles.body
        )
        // Pinned 16dp from the end and centred vertically, independently of the centred count.
        Row(
            modifier = Modifier.constrainAs(actionsRef) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(parent)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored. The box shows isAllSelected as given, so it
            // changes only when the caller flips that flag in response to onSelectAllClick.
            Checkbox(checked = isAllSelected, onCheckedChange = { onSelectAllClick() })
            // An empty 24dp box: it draws nothing itself and serves only as the tap area for
            // onMoreClick.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable(onClick = onMoreClick)
            )
        }
    }
}
