/*
 * Handles a tap on a habit's completion control using the habit's day, the shared completed flag,
 * an animated switch and kind. A future day gets a toast. A completed habit either launches an
 * AnimationSequence on offset or calls onComplete. An incomplete habit is passed to onToggle with
 * FALSE for kind 0 or TRUE for any other kind.
 */
package alarm.habit.edit;

import habit.model.HabitItemData;

import app.core2.MutableState;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import anim.core.Animatable;
import ad.compose.AnimationSequence;
import app.util3.DateUtils;
import app.util.Helpers;
import app.context.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleClickAction implements Function0 {
    public final int kind;
    public final HabitItemData habit;
    public final MutableState completedState;
    /**
     * Only consulted when completedState holds true.
     */
    public final boolean animated;
    public final CoroutineScope scope;
    public final Function0 onComplete;
    public final Function2 onToggle;
    public final Animatable offset;

    public ToggleClickAction(HabitItemData habit, MutableState completedState, boolean animated, CoroutineScope scope, Function0 onComplete, Function2 onToggle, Animatable offset, int kind) {
        this.kind = kind;
        this.habit = habit;
        this.completedState = completedState;
        this.animated = animated;
        this.scope = scope;
        this.onComplete = onComplete;
        this.onToggle = onToggle;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // dayInt is compared with today's index by a strict greater-than, so a habit for
                // today is accepted and only later days are refused.
                if (habit.dayInt > DateUtils.INSTANCE.getTodayIndex()) {
                    Helpers.showToast(2131953544, 0, AppContext.getMainContext());
                } else if (((Boolean) completedState.getValue()).booleanValue()) {
                    // animated picks the path. true launches an AnimationSequence in scope, with
                    // argument 19 here and 20 in the other kind, and skips onComplete. false calls
                    // onComplete directly.
                    if (animated) {
                        CoroutineBuilders.launch(scope, null, null, new AnimationSequence(offset, null, 19), 3);
                    } else {
                        onComplete.invoke();
                    }
                } else {
                    this.onToggle.invoke(habit, Boolean.FALSE);
                }
            }
            default -> {
                if (habit.dayInt > DateUtils.INSTANCE.getTodayIndex()) {
                    Helpers.showToast(2131953544, 0, AppContext.getMainContext());
                } else if (((Boolean) completedState.getValue()).booleanValue()) {
                    if (animated) {
                        CoroutineBuilders.launch(scope, null, null, new AnimationSequence(offset, null, 20), 3);
                    } else {
                        onComplete.invoke();
                    }
                } else {
                    // The habit itself goes to onToggle along with the Boolean.
                    this.onToggle.invoke(habit, Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
