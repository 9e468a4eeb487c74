/*
 * Handles a tap on a DrinkWaterItem, choosing one of three outcomes from the item's step, the
 * shared completed flag and kind. kind 0 and every other kind differ only in the animation
 * argument and in the Boolean sent to onToggle.
 */
package alarm.habit.edit;

import app.core2.MutableState;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import ad.compose.AnimationSequence;
import anim.core.Animatable;
import app.util3.DateUtils;
import app.util.Helpers;
import app.context.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmAction implements Function0 {
    public final int kind;
    public final DrinkWaterItem item;
    public final MutableState completedState;
    public final CoroutineScope scope;
    public final Function1 onToggle;
    public final Animatable offset;

    public ConfirmAction(DrinkWaterItem item, MutableState completedState, CoroutineScope scope, Function1 onToggle, Animatable offset, int kind) {
        this.kind = kind;
        this.item = item;
        this.completedState = completedState;
        this.scope = scope;
        this.onToggle = onToggle;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Steps after today's index are refused with a toast, while a step equal to today
                // is allowed. So step 4 with today at 3 shows the toast, and step 3 or 2 falls
                // through to the next check.
                if (item.step > DateUtils.INSTANCE.getTodayIndex()) {
                    Helpers.showToast(2131953544, 0, AppContext.getMainContext());
                } else if (((Boolean) completedState.getValue()).booleanValue()) {
                    // When completedState already holds true, onToggle is not called. Instead an
                    // AnimationSequence on offset is launched in the stored scope.
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(offset, null, 26), 3);
                } else {
                    // onToggle is reached only for a step on or before today whose completed flag
                    // is false.
                    this.onToggle.invoke(Boolean.FALSE);
                }
            }
            default -> {
                if (item.step > DateUtils.INSTANCE.getTodayIndex()) {
                    Helpers.showToast(2131953544, 0, AppContext.getMainContext());
                } else if (((Boolean) completedState.getValue()).booleanValue()) {
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(offset, null, 27), 3);
                } else {
                    this.onToggle.invoke(Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
