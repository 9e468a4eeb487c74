/*
 * Suspend helpers that write the view model's price info or selected plan. The first takes a
 * nullable period because it is fed from the LiveData observer, and the !! makes a null period
 * throw NullPointerException. The last one emits into selectedPlan, which sets off the
 * observer-driven price rebuild.
 */
package app.switchmap

import app.lazyholder.BillingPeriod
import app.util3.Logger2
import debug.DebugFlags

internal suspend fun updatePriceInfoForPlan(viewModel: GuideSubscribeViewModel, plan: BillingPeriod?) {
    if (DebugFlags.isEnabled) Logger2.logger
    viewModel.priceInfo.value = viewModel.buildPriceInfo(plan!!)
}

internal suspend fun updatePriceInfo(viewModel: GuideSubscribeViewModel, plan: BillingPeriod) {
    if (DebugFlags.isEnabled) Logger2.logger
    viewModel.priceInfo.value = viewModel.buildPriceInfo(plan)
}

internal suspend fun setSelectedPlan(viewModel: GuideSubscribeViewModel, plan: BillingPeriod) {
    viewModel.selectedPlan.emit(plan)
}
