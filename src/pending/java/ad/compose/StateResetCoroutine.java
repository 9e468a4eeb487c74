/*
 * Runs one of two short view-model updates as a coroutine body. caseId 0 restarts the plan-update
 * job for the selected billing period, and any other value selects the yearly plan. invoke builds
 * a fresh instance through create and runs its invokeSuspend with Unit. Neither body suspends, so
 * both return Unit in one pass.
 */
package ad.compose;

import guidesubscribe.GuideSubscribeViewModel;
import app.switchmap.PlanUpdateCoroutine;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import coroutines.Job;

import coroutine.CoroutineSingletons;

import helpers.AppHelpers;

import app.lazyholder.BillingPeriod;

import androidx.lifecycle.X_2;

import coroutines.Continuation2;

import suspendlambda.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateResetCoroutine extends SuspendLambda implements Function2 {
    public final int caseId;
    public final GuideSubscribeViewModel viewModel;

    public StateResetCoroutine(GuideSubscribeViewModel guideSubscribeViewModel, Continuation2 continuation, int caseId) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.caseId = caseId;
        this.viewModel = guideSubscribeViewModel;
    }

    @Override
    public final Continuation2 create(Object p0, Continuation2 completion) {
        // Keeps the view model and maps caseId 0 to 0 and any other value to 1, which
        // invokeSuspend handles in its default branch.
        switch (this.caseId) {
            case 0:
                return new StateResetCoroutine(this.viewModel, completion, 0);
            default:
                return new StateResetCoroutine(this.viewModel, completion, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int caseId = this.caseId;
        // The new instance runs the body, not this one, so this object can be invoked again.
        Object invokeSuspend = ((StateResetCoroutine) create((CoroutineScope) p0, (Continuation2) p1)).invokeSuspend(Unit.INSTANCE);
        switch (caseId) {
            case 0:
                return invokeSuspend;
            default:
                return invokeSuspend;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                // Cancel the running job and start a new one for the currently selected period.
                this.viewModel.cancelled = true;
                // activeJob is read after cancelled is set. A null job skips the cancel, but
                // activeJob is still cleared.
                Job job = this.viewModel.activeJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.viewModel.activeJob = null;
                // The period is read only after the old job is cleared, and it is handed to the
                // new coroutine.
                BillingPeriod value = (BillingPeriod) this.viewModel.selectedPeriod.getValue();
                CoroutineBuilders.launch(X_2.l(this.viewModel), null, null, new PlanUpdateCoroutine(this.viewModel, value, null, 1), 3);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                // Ignores the current selection and always passes BillingPeriod.Year.
                this.viewModel.selectPlan(BillingPeriod.Year);
                return Unit.INSTANCE;
        }
    }
}
