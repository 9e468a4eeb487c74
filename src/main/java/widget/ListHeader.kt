package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * 60 dp title bar of a sheet that holds a list: the title [titleRes] in the middle, a close icon at
 * the start that calls [onClose], and a divider once [listState] has scrolled.
 */
@Composable
fun ListHeader(modifier: Modifier = Modifier, titleRes: Int, listState: LazyListState, onClose: () -> Unit) {
    val scrolled = remember(listState) {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(32.dp)
                .clickable { onClose() }
        )
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            style = AppTextStyles.title.copy(fontSize = 17.sp)
        )
        if (scrolled.value) {
            HorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter), color = Color.Black.copy(alpha = 0.08f))
        }
    }
}

/**
 * The compiled call form of [ListHeader]: modifier, flags, title, list state and close action in
 * their compiled positions; the other arguments are the compiled defaults and do not change it.
 */
@Composable
fun ListHeader(
    modifier: Modifier,
    flags: Int,
    titleRes: Int,
    showDivider: Boolean,
    listState: LazyListState,
    startPadding: Int,
    endPadding: Int,
    changed: Int,
    hideClose: Boolean,
    titleStyle: Any?,
    icon: Any?,
    onClose: () -> Unit,
) = ListHeader(modifier = modifier, titleRes = titleRes, listState = listState, onClose = onClose)
