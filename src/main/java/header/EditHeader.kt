package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/**
 * The top bar of the editor screens: back arrow ([iconRes] or the back icon), [title] once the
 * list ([listState]) has scrolled, and the action text, which runs [onAction] while [actionEnabled].
 */
@Composable
fun EditHeader(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String = "",
    actionText: String,
    actionTextSize: Int = 16,
    actionEnabled: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    listState: LazyListState? = null,
    onBack: () -> Unit,
    onAction: () -> Unit,
) {
    Row(modifier.fillMaxWidth().height(56.dp).background(backgroundColor).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes ?: R.drawable.ic_back), null, Modifier.size(24.dp).clickable(onClick = onBack))
        val scrolled = listState != null && listState.firstVisibleItemIndex > 0
        Text(if (scrolled) title else "", Modifier.weight(1f).padding(horizontal = 12.dp), fontSize = 16.sp)
        if (actionText.isNotEmpty()) {
            Text(
                actionText,
                Modifier.clickable(enabled = actionEnabled, onClick = onAction).padding(8.dp),
                color = if (actionEnabled) Color.Black else Color.Black.copy(alpha = 0.3f),
                fontSize = actionTextSize.sp,
            )
        }
    }
}
