package app.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * One promoted app: its icon, name and pitch, and a "Get" button; tapping the row calls onClick
 * with the app.
 */
@Composable
fun PlanTypeItem(modifier: Modifier, product: AppType, onClick: (AppType) -> Unit) {
    val (icon, name, pitch) = when (product) {
        AppType.JustFIT -> Triple(R.drawable.promotion_app_justfit, R.string.promotion_app_justfit, R.string.promotion_app_justfit_pitch)
        AppType.IntermittentFasting -> Triple(R.drawable.promotion_app_fasting, R.string.promotion_app_fasting, R.string.promotion_app_fasting_pitch)
        AppType.Shuteye -> Triple(R.drawable.promotion_app_shuteye, R.string.promotion_app_shuteye, R.string.promotion_app_shuteye_pitch)
        AppType.Enerjoy -> Triple(R.drawable.promotion_app_enerjoy, R.string.promotion_app_enerjoy, R.string.promotion_app_enerjoy_pitch)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .noRippleClickable(onClick = { onClick(product) })
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(name), style = AppTextStyles.subtitle.copy(fontSize = 16.sp, color = Color(0xFF16161A)))
            Text(text = stringResource(pitch), style = AppTextStyles.body.copy(fontSize = 13.sp, color = Color(0xFF5C5C66)))
        }
        Text(
            text = stringResource(R.string.promotion_app_get),
            modifier = Modifier
                .background(Color(0xFF6C5CE7), RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 6.dp),
            style = AppTextStyles.button.copy(fontSize = 14.sp, color = Color.White),
        )
    }
}
