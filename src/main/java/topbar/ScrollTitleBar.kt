package topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/**
 * The 42dp title bar of a scrolling page: a back button and the title. It gets a white
 * background once the list below has scrolled.
 */
@Composable
fun ScrollTitleBar(
    titleRes: Int,
    lazyListState: LazyListState,
    onBack: () -> Unit,
) {
    val scrolled = remember(lazyListState) {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(if (scrolled.value) Color.White else Color.Transparent)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_title_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(24.dp)
                .clickable(onClick = onBack)
        )
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF1C1C28),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
