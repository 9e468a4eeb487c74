package toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

object TopBars {

    /**
     * A 48dp page title bar: back button at the start and the title (when given) in the middle.
     * onMenu is the handler of the bar's menu, which this bar does not show.
     */
    @Composable
    fun TopBar(titleRes: Int?, onMenu: (Any?) -> Unit, onBack: () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_title_back),
                contentDescription = stringResource(R.string.h8_back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clickable(onClick = onBack)
            )
            if (titleRes != null) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF1C1C28),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
