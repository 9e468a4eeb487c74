/*
 * Suspend helpers for the view model. One turns off the price change, marks a purchase as in
 * progress and reselects the yearly plan; the other rebuilds priceInfo for the current plan.
 */
package app.switchmap

import app.lazyholder.BillingPeriod
import app.util3.Logger2
import debug.DebugFlags

internal suspend fun resetPurchaseState(viewModel: GuideSubscribeViewModel) {
    viewModel.purchasing = true
    // The flag is cleared before the plan is selected, so a rebuild triggered by that selection
    // sees price change as off.
    viewModel.priceChangeEnabled.value = false
    viewModel.selectPlan(BillingPeriod.Year)
}

internal suspend fun refreshPriceInfo(viewModel: GuideSubscribeViewModel) {
    if (DebugFlags.isEnabled) Logger2.logger
    val plan = viewModel.selectedPlan.value
    viewModel.priceInfo.value = viewModel.buildPriceInfo(plan)
}
