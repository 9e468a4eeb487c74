package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import guide.subscribe.CancelDiscount
import guide.subscribe.PurchaseTiming
import guide.subscribe.SkuItemInfo
import guide.subscribe.WaitingDiscount
import life.enerjoy.alarm.R

/**
 * The guide paywall: the plans of the view model's SKU list, a continue button buying the selected
 * plan, restore, terms and privacy links; the waiting and cancel discount pages when the view
 * model shows one; a loading indicator while a purchase or restore runs.
 */
object GuideSubscribeScreen {

    @Composable
    fun content(
        modifier: Modifier?,
        viewModel: GuideSubscribeViewModel,
        onClose: () -> Unit,
        onRestore: () -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit,
        onDiscountSkuClick: (Any?, Any?) -> Unit,
        onSkuClick: (Any?) -> Unit,
    ) {
        val skusInfo by viewModel.skusInfoFlow.value.collectAsState()
        val selectedIndex by viewModel.selectedIndex.collectAsState()
        val discount by viewModel.optionFlow.collectAsState()
        val loading by viewModel.timingFlow.collectAsState()
        val plans = skusInfo.priceSkus

        Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.White).statusBarsPadding()) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "✕",
                        modifier = Modifier.noRippleClickable(onClick = onClose).padding(8.dp),
                        style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color(0xFF9E9EA7)),
                    )
                    Text(
                        text = stringResource(R.string.guide_subscribe_restore),
                        modifier = Modifier.noRippleClickable(onClick = onRestore).padding(8.dp),
                        style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0xFF9E9EA7)),
                    )
                }
                Text(
                    text = stringResource(R.string.guide_subscribe_title),
                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(fontSize = 26.sp, color = Color(0xFF16161A)),
                )
                plans.forEachIndexed { index, plan ->
                    PlanCard(
                        sku = plan.skuInfo,
                        originalSku = plan.subSkuInfo,
                        selected = index == selectedIndex,
                        onClick = { viewModel.selectedIndex.value = index },
                    )
                    Spacer(Modifier.height(12.dp))
                }
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = { plans.getOrNull(selectedIndex)?.let { onSkuClick(it.skuInfo) } },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = plans.isNotEmpty(),
                ) {
                    Text(text = stringResource(R.string.guide_subscribe_continue), style = AppTextStyles.button.copy(fontSize = 17.sp))
                }
                Row(
                    modifier = Modifier.padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    Text(
                        text = stringResource(R.string.guide_subscribe_terms_title),
                        modifier = Modifier.noRippleClickable(onClick = onTerms),
                        style = AppTextStyles.caption.copy(fontSize = 12.sp, color = Color(0xFF9E9EA7)),
                    )
                    Text(
                        text = stringResource(R.string.guide_subscribe_privacy_title),
                        modifier = Modifier.noRippleClickable(onClick = onPrivacy),
                        style = AppTextStyles.caption.copy(fontSize = 12.sp, color = Color(0xFF9E9EA7)),
                    )
                }
            }

            val current = discount
            if (current is WaitingDiscount || current is CancelDiscount) {
                val timing = if (current is CancelDiscount) PurchaseTiming.Cancel else PurchaseTiming.Waiting
                val offer = if (current is CancelDiscount) skusInfo.cancelTimingSku else skusInfo.waitingTimingSku
                DiscountPage(
                    sku = offer.skuInfo,
                    originalSku = offer.subSkuInfo,
                    onClaim = { onDiscountSkuClick(offer.skuInfo, timing) },
                )
            }

            if (loading.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0x66000000)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }
    }

    @Composable
    private fun PlanCard(sku: SkuItemInfo, originalSku: SkuItemInfo, selected: Boolean, onClick: () -> Unit) {
        val shape = RoundedCornerShape(14.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF6C5CE7) else Color(0xFFE3E3EA), shape)
                .background(if (selected) Color(0xFFF3F1FF) else Color.White, shape)
                .noRippleClickable(onClick = onClick)
                .padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = sku.priceFormat,
                    style = AppTextStyles.title.copy(fontSize = 20.sp, color = Color(0xFF16161A)),
                )
                Text(
                    text = " / " + sku.period,
                    style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0xFF5C5C66)),
                )
                if (originalSku.productId != sku.productId && originalSku.priceFormat.isNotEmpty()) {
                    Text(
                        text = originalSku.priceFormat,
                        modifier = Modifier.padding(start = 8.dp),
                        style = AppTextStyles.body.copy(
                            fontSize = 14.sp,
                            color = Color(0xFF9E9EA7),
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    )
                }
            }
            if (sku.freePeriod > 0) {
                Text(
                    text = stringResource(R.string.guide_subscribe_free_days, sku.freePeriod),
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTextStyles.body.copy(fontSize = 13.sp, color = Color(0xFF6C5CE7)),
                )
            }
        }
    }

    @Composable
    private fun DiscountPage(sku: SkuItemInfo, originalSku: SkuItemInfo, onClaim: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0x99000000)),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.guide_subscribe_discount_title),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(fontSize = 22.sp, color = Color(0xFF16161A)),
                )
                Spacer(Modifier.height(16.dp))
                PlanCard(sku = sku, originalSku = originalSku, selected = true, onClick = onClaim)
                Spacer(Modifier.height(20.dp))
                Button(onClick = onClaim, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                    Text(text = stringResource(R.string.guide_subscribe_discount_claim), style = AppTextStyles.button.copy(fontSize = 17.sp))
                }
            }
        }
    }
}
