package rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.list.SettingsOptionData
import life.enerjoy.alarm.R

object SettingsRows {

    /**
     * One settings row: icon, title, the hot dot, the value text (tip) and the arrow. Without
     * onClick the row does not react to taps.
     */
    @Composable
    fun SettingsOptionRow(data: SettingsOptionData, onClick: (() -> Unit)?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(data.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(data.titleRes),
                modifier = Modifier.weight(1f),
                color = Color(0xFF1C1C28),
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (data.isShowHot) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(8.dp)
                        .background(Color(0xFFFF4D4F), CircleShape)
                )
            }
            if (data.tip.isNotEmpty()) {
                Text(
                    text = data.tip,
                    modifier = Modifier.padding(end = 8.dp),
                    color = Color(0x991C1C28),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (data.isShowArrow) {
                Image(
                    painter = painterResource(R.drawable.ic_settings_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(6.dp, 12.dp),
                )
            }
        }
    }
}
