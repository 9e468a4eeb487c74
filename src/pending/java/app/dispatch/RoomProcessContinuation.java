/*
 * Continuation frame for DrinkSettingsViewModel.createRule: its mutable fields carry values across
 * a suspension, and invokeSuspend re-enters createRule with this same object.
 */
package app.dispatch;

import app.suspension.BaseContinuation;
import life.enerjoy.alarm.module.drink.db.RoomProcessRule;

public final class RoomProcessContinuation extends BaseContinuation {
    public boolean flag;
    public RoomProcessRule rule;
    public int individualDailyCaloriesInCalories;
    public int limitedJoule;
    public int individualDailyIntakeInJoules;
    public int limitedCalorie;
    public Object result;
    public int label;
    public final DrinkSettingsViewModel owner;

    public RoomProcessContinuation(DrinkSettingsViewModel viewModel, BaseContinuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRule(this);
    }
}
