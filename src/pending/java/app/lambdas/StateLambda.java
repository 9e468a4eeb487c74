/*
 * Flow factories and actions for PricingViewModel, selected by id. Id 0 wraps the plan control
 * built from null in a flow, and id 1 wraps the repository in a StateFlowWrapper. Ids 2 and 3
 * combine the counter with a source flow and pass a starting element and the view model scope to
 * d_2.O. Id 4 launches a BranchingSuspendLambda, and any other id applies the Close guide action.
 */
package app.lambdas;

import androidx.lifecycle.X_2;

import app.base.GuideAction;
import app.continuations.CombineFlow;
import app.continuations.FlowFactory;
import app.continuations.MutableStateFlow;
import app.continuations.StateFlowWrapper;
import app.coroutine.lambda.BranchingSuspendLambda;
import app.coroutines.CoroutineBuilders;
import app.lazyholder.GuideSubscribeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    public final int id;
    public final PricingViewModel viewModel;

    public StateLambda(PricingViewModel pricingViewModel, int i) {
        this.id = i;
        this.viewModel = pricingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return FlowFactory.fromValue(this.viewModel.buildPlanControl(null));
            case 1:
                return new StateFlowWrapper(this.viewModel.getRepository());
            case 2:
                MutableStateFlow stateFlow = this.viewModel.counter;
                PricingViewModel pricingViewModel = this.viewModel;
                // The repository must be a MutableStateFlow holding a PlanControl. The current
                // counter value indexes its skuList for the starting element, so the counter must
                // be within bounds: counter 1 picks the second SKU, and a counter equal to the
                // list size throws.
                return com.bumptech.glide.d_2.O(new CombineFlow(stateFlow, pricingViewModel.getRepository(), new PriceLambda(3, 1, null)), ((PlanControl) ((MutableStateFlow) pricingViewModel.getRepository()).getValue()).skuList.get(((Number) stateFlow.getValue()).intValue()), pricingViewModel.scope);
            case 3:
                MutableStateFlow stateFlow2 = this.viewModel.counter;
                PricingViewModel pricingViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow = pricingViewModel2.priceInfo;
                // Same pattern with priceInfo: the counter indexes the items of the current
                // GuideSubscribeModel's bottom config section, and PriceLambda gets 0 instead of
                // 1.
                return com.bumptech.glide.d_2.O(new CombineFlow(stateFlow2, mutableStateFlow, new PriceLambda(3, 0, null)), ((GuideSubscribeModel) mutableStateFlow.getValue()).bottomConfig.getSection().getItems().get(((Number) stateFlow2.getValue()).intValue()), pricingViewModel2.scope);
            case 4:
                PricingViewModel pricingViewModel3 = this.viewModel;
                // getClass throws NullPointerException on a null view model before anything is
                // launched.
                pricingViewModel3.getClass();
                CoroutineBuilders.launch(X_2.l(pricingViewModel3), null, null, new BranchingSuspendLambda(3, pricingViewModel3, null), 3);
                return Unit.INSTANCE;
            default:
                this.viewModel.applyTiming(GuideAction.Close);
                return Unit.INSTANCE;
        }
    }
}
