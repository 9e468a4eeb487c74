package app.privatro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Body of the drink tracker's HabitDeleteFragment, shown instead of deleting a drink record of today
 * or later: a bottom sheet saying such a record can't be deleted, with an OK button. The button and
 * a tap above the sheet close the dialog that hosts it.
 */
@Composable
fun HabitDeleteContent() {
    val view = LocalView.current
    val close = { view.findFragment<DialogFragment>().dismiss() }
    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f).noRippleClickable(onClick = close))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(horizontal = 20.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.drink_record_delete_blocked_title),
                textAlign = TextAlign.Center,
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 20.sp),
            )
            Text(
                stringResource(R.string.drink_record_delete_blocked_message),
                modifier = Modifier.padding(top = 10.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.regular.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp),
            )
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .buttonClickable(onClick = close)
                    .background(Color(126, 76, 238), RoundedCornerShape(26.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(R.string.drink_record_delete_blocked_ok), style = AppTextStyles.bold.copy(color = Color.White, fontSize = 16.sp))
            }
        }
    }
}
