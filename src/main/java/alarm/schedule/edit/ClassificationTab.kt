package alarm.schedule.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One tab of the icon groups (ChatListItems kind 0): the group [icon]'s name, filled while [isSelected]; a tap runs [onClick]. */
@Composable
fun runOnClick(icon: String, onClick: () -> Unit, isSelected: Boolean) {
    Text(
        text = icon,
        modifier = Modifier
            .background(if (isSelected) Color(0xFF7E4CEE) else Color(0xFFF2F2F5), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (isSelected) Color.White else Color(0xFF16161A),
        fontSize = 13.sp,
    )
}
