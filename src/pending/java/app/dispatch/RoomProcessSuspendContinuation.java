/*
 * Continuation frame for DrinkSettingsViewModel.updateRule: its mutable fields keep rules, indexes
 * and the request body across a suspension, and invokeSuspend re-enters updateRule with this
 * object.
 */
package app.dispatch;

import app.drink.ExInfo;
import app.suspension.BaseContinuation;
import life.enerjoy.alarm.module.drink.db.RoomProcessRule;
import process.api.ProcessRequestBody;

public final class RoomProcessSuspendContinuation extends BaseContinuation {
    public RoomProcessRule rule;
    public ExInfo exInfo;
    public int prevIndex;
    public int nextIndex;
    public boolean flag;
    public ProcessRequestBody requestBody;
    public RoomProcessRule rule2;
    public Object result;
    public int label;
    public final DrinkSettingsViewModel owner;

    public RoomProcessSuspendContinuation(DrinkSettingsViewModel viewModel, BaseContinuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored first so updateRule can read it; the top bit is then set with the
        // low bits kept, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateRule(this);
    }
}
