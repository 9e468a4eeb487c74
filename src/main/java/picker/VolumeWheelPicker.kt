package picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drink.DrinkAmountCalculator
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * The values a wheel picker offers: stored amounts from [min] to [max] (millilitres), every [step],
 * shown in [unit]; [label] turns a shown number into its text.
 */
class PickerRange(
    val min: Int,
    val max: Int,
    val step: Int,
    val unit: DrinkAmountCalculator,
    val label: (Int) -> String,
) {
    /** The numbers shown, in the picker's unit. */
    val values: List<Int> = (unit.get(min)..unit.get(max) step step.coerceAtLeast(1)).toList()
}

/**
 * A horizontal wheel of the [range]'s values with the middle one picked: the picked value is large
 * and dark, its neighbours smaller and fainter. It starts on the middle of the range, moved by
 * [initialOffset] items. With [scrollEnabled] false it only shows the wheel. A drag reports
 * [onScrollStart] when the wheel starts moving and [onScrollEnd] when it settles.
 */
@Composable
fun VolumeWheelPicker(
    modifier: Modifier,
    range: PickerRange,
    onScrollStart: () -> Unit,
    onScrollEnd: () -> Unit,
    scrollEnabled: Boolean = true,
    initialOffset: Float = 0.0f,
) {
    val values = range.values
    val start = (values.size / 2 + initialOffset.toInt()).coerceIn(0, (values.size - 1).coerceAtLeast(0))
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = start)
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.distinctUntilChanged().drop(1).collect { moving ->
            if (moving) onScrollStart() else onScrollEnd()
        }
    }
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        val itemWidth = maxWidth / 5
        val sidePadding = (maxWidth - itemWidth) / 2
        val picked by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex } }
        LazyRow(
            state = listState,
            userScrollEnabled = scrollEnabled,
            flingBehavior = rememberSnapFlingBehavior(listState),
            contentPadding = PaddingValues(horizontal = sidePadding),
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxHeight(),
        ) {
            items(values.size) { index ->
                val distance = kotlin.math.abs(index - picked)
                Box(
                    modifier = Modifier.width(itemWidth).fillMaxHeight().alpha(if (distance == 0) 1f else 0.35f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            range.label(values[index]),
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.bold.copy(color = Color.Black, fontSize = if (distance == 0) 24.sp else 16.sp),
                        )
                        if (distance == 0) {
                            Text(
                                range.unit.unitLabel(),
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.regular.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 12.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}
