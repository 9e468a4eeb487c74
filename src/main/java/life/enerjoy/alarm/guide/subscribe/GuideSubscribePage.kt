package life.enerjoy.alarm.guide.subscribe

// The v1 guide paywall's screen that ComposeDispatchLambda kind 20 calls in its compiled form
// (`d_2.i(null, viewModel, ..., composer, 0)`); it exists nowhere in the first commit. It shows the
// plainest content its call gives: the plans of the view model's price info, a continue button, close,
// restore and the two links, the discount page the view model posts, a loading veil.

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.lazyholder.BillingPeriod
import app.switchmap.GuideSubscribeViewModel
import app.ui.modifier.noRippleClickable
import com.bumptech.glide.d_2
import guide.subscribe.CancelDiscount
import guide.subscribe.PurchaseIdle
import guide.subscribe.SkuItemInfo
import guide.subscribe.WaitingDiscount
import life.enerjoy.alarm.R

/**
 * The page of [viewModel]: [onClose] (on past the paywall), [onRestore], [onPrivacy], [onTerms]; a plan's
 * tap selects it and calls [onPlanClick], continue calls [onContinue] with the selected plan; the cancel
 * and waiting discount pages buy through [onCancelPageBuy] / [onWaitingPageBuy], their close calls
 * [onOfferClose].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun d_2.i(
    modifier: Modifier?,
    viewModel: GuideSubscribeViewModel,
    onClose: Function0<*>,
    onRestore: Function0<*>,
    onPrivacy: Function0<*>,
    onTerms: Function0<*>,
    onCancelPageBuy: Function1<*, *>,
    onWaitingPageBuy: Function1<*, *>,
    onPlanClick: Function1<*, *>,
    onContinue: Function1<*, *>,
    onOfferClose: Function0<*>,
    composer: Composer,
    changed: Int,
) = composer.compose {
    val prices by viewModel.priceInfoLiveData.collectAsState()
    val plan by viewModel.selectedPlanLiveData.collectAsState()
    val discount by viewModel.purchaseState.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    Box((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                Text("✕", Modifier.noRippleClickable { onClose() }.padding(8.dp), Color(0xFF9E9EA7))
                Text(stringResource(R.string.guide_subscribe_restore), Modifier.noRippleClickable { onRestore() }.padding(8.dp), Color(0xFF9E9EA7))
            }
            Text(stringResource(R.string.guide_subscribe_title), textAlign = TextAlign.Center)
            listOf(BillingPeriod.Month to prices.monthSkuItemInfo, BillingPeriod.Quarter to prices.quarterSkuItemInfo, BillingPeriod.Year to prices.yearSkuItemInfo)
                .forEach { (period, sku) ->
                    PlanRow(sku, period == plan) {
                        viewModel.selectPlan(period)
                        (onPlanClick as (Any?) -> Any?)(sku)
                    }
                }
            Button(stringResource(R.string.guide_subscribe_continue)) { (onContinue as (Any?) -> Any?)(prices.selectedSkuItemInfo) }
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text(stringResource(R.string.guide_subscribe_terms_title), Modifier.noRippleClickable { onTerms() }, Color(0xFF9E9EA7))
                Text(stringResource(R.string.guide_subscribe_privacy_title), Modifier.noRippleClickable { onPrivacy() }, Color(0xFF9E9EA7))
            }
        }
        val offer = discount
        if (offer is CancelDiscount || offer is WaitingDiscount) {
            val onBuy = (if (offer is CancelDiscount) onCancelPageBuy else onWaitingPageBuy) as (Any?) -> Any?
            Column(
                Modifier.fillMaxSize().background(Color(0x99000000)).padding(24.dp),
                Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally,
            ) {
                Text("✕", Modifier.noRippleClickable { viewModel.postPurchaseState(PurchaseIdle); onOfferClose() }.padding(8.dp), Color.White)
                Text(stringResource(R.string.guide_subscribe_discount_title), color = Color.White, textAlign = TextAlign.Center)
                PlanRow(prices.discountSkuItemInfo, true) { onBuy(prices.discountSkuItemInfo) }
                Button(stringResource(R.string.guide_subscribe_discount_claim)) { onBuy(prices.discountSkuItemInfo) }
            }
        }
        if (loading.isLoading) Box(Modifier.fillMaxSize().background(Color(0x66000000)))
    }
}

/** A plan: its price and period, framed in purple when selected, its free days when it has any. */
@Composable
private fun PlanRow(sku: SkuItemInfo, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        Modifier.fillMaxWidth().background(Color.White, shape)
            .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF6C5CE7) else Color(0xFFE3E3EA), shape)
            .noRippleClickable { onClick() }.padding(16.dp),
    ) {
        Text(sku.priceFormat + " / " + sku.period)
        if (sku.freePeriod > 0) Text(stringResource(R.string.guide_subscribe_free_days, sku.freePeriod), color = Color(0xFF6C5CE7))
    }
}

@Composable
private fun Button(label: String, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().background(Color(0xFF6C5CE7), RoundedCornerShape(100)).noRippleClickable { onClick() }.padding(vertical = 14.dp),
        Color.White,
        textAlign = TextAlign.Center,
    )
}
