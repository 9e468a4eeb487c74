/*
 * Replays a HabitCard call with captured arguments whenever it is given a composer. The kind 0
 * branch and the default branch make the same call, so kind does not change what invoke does.
 */
package app.animation4;

import app.compose.Modifier2;
import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo;

public final class HabitDetailContent implements Function2 {
    public final int kind;
    public final Modifier2 $visibleState;
    public final boolean $hovered;
    public final DiscoverVideo.Habit $habit;
    public final boolean $current;
    public final Function0 $onDismiss;
    /**
     * Base changed flags of the captured call; invoke sets bit 1 on them before use.
     */
    public final int $xyz;
    /**
     * Passed unchanged as the last HabitCard argument.
     */
    public final int $updateKey;

    public HabitDetailContent(Modifier2 state, boolean z, DiscoverVideo.Habit habit,
                         boolean z2, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.$visibleState = state;
        this.$hovered = z;
        this.$habit = habit;
        this.$current = z2;
        this.$onDismiss = function0;
        this.$xyz = i;
        this.$updateKey = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 1 is forced on before updateChangedFlags: a stored 6 becomes 7 and 7
                    // stays 7. The cast above also rejects a null or non-Integer second argument.
                    int changed = Updater.updateChangedFlags(this.$xyz | 1);
                    HabitCards2.HabitCard
                            (this.$visibleState, this.$hovered, this.$habit, this.$current,
                                    this.$onDismiss, composer, changed,
                                    this.$updateKey);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Identical to the kind 0 branch, including the forced bit 1.
                    int changed = Updater.updateChangedFlags(this.$xyz | 1);
                    HabitCards2.HabitCard
                            (this.$visibleState, this.$hovered, this.$habit, this.$current,
                                    this.$onDismiss, composer, changed,
                                    this.$updateKey);
                    return Unit.INSTANCE;
                }
        }
    }
}
