package life.enerjoy.alarm.module.subscribe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.SkuInfoWrapper
import app.subscription.DisplayStyle
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The in-app subscribe offer in one of its styles (time-limited, newcomer discount, gift): the
 * offered price against the regular one, a subscribe button (onSubscribe), restore (onRestore)
 * and close (onDismiss).
 */
@Composable
fun SubscribeInappContent(
    style: DisplayStyle,
    modifier: Modifier?,
    skuInfoWrapper: SkuInfoWrapper,
    onRestore: () -> Unit,
    onDismiss: () -> Unit,
    onSubscribe: () -> Unit,
) {
    val (title, art) = when (style) {
        DisplayStyle.TimeLimit -> R.string.subscribe_inapp_title_time_limit to R.drawable.subscribe_inapp_time_limit
        DisplayStyle.NewComer -> R.string.subscribe_inapp_title_newcomer to R.drawable.subscribe_inapp_newcomer
        DisplayStyle.Gift -> R.string.subscribe_inapp_title_gift to R.drawable.subscribe_inapp_gift
    }
    val sku = skuInfoWrapper.skuInfo
    val original = skuInfoWrapper.subSkuInfo
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color(0xCC000000))) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .navigationBarsPadding()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = stringResource(R.string.guide_subscribe_restore),
                    modifier = Modifier.noRippleClickable(onClick = onRestore),
                    style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0xFF9E9EA7)),
                )
                Text(
                    text = "✕",
                    modifier = Modifier.noRippleClickable(onClick = onDismiss),
                    style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color(0xFF9E9EA7)),
                )
            }
            Image(painter = painterResource(art), contentDescription = null, modifier = Modifier.size(120.dp))
            Text(
                text = stringResource(title),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = 24.sp, color = Color(0xFF16161A)),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = sku.priceFormat,
                    style = AppTextStyles.title.copy(fontSize = 28.sp, color = Color(0xFF6C5CE7)),
                )
                if (original.productId != sku.productId && original.priceFormat.isNotEmpty()) {
                    Text(
                        text = original.priceFormat,
                        modifier = Modifier.padding(start = 8.dp),
                        style = AppTextStyles.body.copy(
                            fontSize = 16.sp,
                            color = Color(0xFF9E9EA7),
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    )
                }
            }
            if (sku.freePeriod > 0) {
                Text(
                    text = stringResource(R.string.guide_subscribe_free_days, sku.freePeriod),
                    style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0xFF5C5C66)),
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.subscribe_inapp_subscribe),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF6C5CE7), RoundedCornerShape(100))
                    .noRippleClickable(onClick = onSubscribe)
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color.White),
            )
        }
    }
}
