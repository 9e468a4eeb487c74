package life.enerjoy.alarm.main.library.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promotion.AppType
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The cross-promotion detail of one promoted app ([PromotionAppDetailDialog]): a close button
 * ([onDismiss]), the app's name and pitch, and its button ([onActionClicked]), with [bottomSpace]
 * below.
 */
@Composable
fun PromotionPopup(
    modifier: Modifier,
    product: AppType,
    bottomSpace: Dp,
    onActionClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            modifier = Modifier.align(Alignment.Start).padding(start = 12.dp, top = 48.dp).noRippleClickable(onClick = onDismiss).size(32.dp),
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp).fillMaxWidth(),
            text = stringResource(
                when (product) {
                    AppType.Shuteye -> R.string.promotion_app_shuteye
                    AppType.Enerjoy -> R.string.promotion_app_enerjoy
                    AppType.JustFIT -> R.string.promotion_app_justfit
                    AppType.IntermittentFasting -> R.string.promotion_app_fasting
                },
            ),
            color = Color(0xFF16161A),
            textAlign = TextAlign.Center,
            style = AppTextStyles.headline.copy(fontSize = 24.sp, lineHeight = 28.sp),
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp).fillMaxWidth(),
            text = stringResource(
                when (product) {
                    AppType.Shuteye -> R.string.promotion_app_shuteye_pitch
                    AppType.Enerjoy -> R.string.promotion_app_enerjoy_pitch
                    AppType.JustFIT -> R.string.promotion_app_justfit_pitch
                    AppType.IntermittentFasting -> R.string.promotion_app_fasting_pitch
                },
            ),
            color = Color(0xFF16161A),
            textAlign = TextAlign.Center,
            style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp),
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 32.dp, end = 20.dp).fillMaxWidth()
                .background(Color(0xFF16161A), RoundedCornerShape(27.dp)).noRippleClickable(onClick = onActionClicked).padding(vertical = 16.dp),
            text = stringResource(R.string.promotion_app_get),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title.copy(fontSize = 16.sp),
        )
        Spacer(modifier = Modifier.height(bottomSpace))
    }
}
