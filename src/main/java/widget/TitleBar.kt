package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable

/** A page title with a back arrow; a divider shows once [listState] is scrolled. */
@Composable
fun TitleBar(titleRes: Int, listState: LazyListState, onBack: () -> Unit) =
    TitleBar(stringResource(titleRes), listState, onBack)

/** The same title bar with [title] as text. */
@Composable
fun TitleBar(title: String, listState: LazyListState?, onBack: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(52.dp)) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 14.dp).size(28.dp).noRippleClickable(onClick = onBack),
            tint = Color(0xFF16161A),
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF16161A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        if (listState != null && (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)) {
            HorizontalDivider(Modifier.align(Alignment.BottomCenter), color = Color(0xFFEDEDF3))
        }
    }
}
