/*
 * Function2 lambda that renders one of four Compose rows chosen by kind, and it keeps its inputs
 * in generic Object fields whose meaning changes with kind. Each constructor fills the fields for
 * its own kinds, and invoke casts them back. invoke also passes its first argument as an n0.s_2
 * and a flag value from n0.c_2.F. A field holding the wrong type for its kind fails with
 * ClassCastException only when invoke runs.
 */
package app.habit;

import A0.r_2;

import app.dialog.BaseDialogFragment;
import app.discover.ScreenTitle;
import app.ui.compose.WeekComponents;
import app.util5.FlagSupplier;

import alarm.schedule.repeat.SubtaskData;

import java.util.List;

import kb.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pomodoro.ui.TimerSettingsFragment;

public final class ComposeAction implements Function2 {
    // Picks which composable body this lambda renders.
    public final int kind;
    public final Object modifier;
    public final Object param;
    public final int index;
    public final Object argument;
    public final Object callback;
    public final int flags;

    public ComposeAction(int arg1, int arg2, r_2 arg3, String arg4, String arg5, Function0 arg6) {
        super();
        this.kind = 1;
        this.modifier = arg3;
        this.param = arg4;
        this.index = arg1;
        this.argument = arg5;
        this.callback = arg6;
        this.flags = arg2;
    }

    @Override
    public final Object invoke(Object arg6, Object arg7) {
        // The first argument is cast before the switch, so every kind needs an n0.s_2; the second
        // argument is never read.
        n0.s_2 v5 = (n0.s_2)arg6;
        switch(this.kind) {
            case 0: {
                GoalTimerFragment v0 = (GoalTimerFragment)this.param;
                SubtaskData v4 = (SubtaskData)this.argument;
                r_2 v1 = (r_2)this.modifier;
                Function2 v6 = (Function2)this.callback;
                FlagSupplier v6_1 = GoalTimerFragment.Companion;
                // Bit 0 is always set before the call, so for example flags 6 becomes 7.
                int v2 = n0.c_2.F(this.flags | 1);
                compose.runtime.OptionRow(this.index, v4, v1, v6, v5, v2);
                return Unit.INSTANCE;
            }
            case 1: {
                r_2 v0 = (r_2)this.modifier;
                String v1 = (String)this.param;
                String v4 = (String)this.argument;
                Function0 v6 = (Function0)this.callback;
                int v8 = n0.c_2.F(this.flags | 1);
                com.bumptech.glide.d_2.g(this.index, v8, v0, v1, v4, v6, v5);
                return Unit.INSTANCE;
            }
            case 2: {
                r_2 v0 = (r_2)this.modifier;
                List v1 = (List)this.param;
                Function1 v4 = (Function1)this.argument;
                ScreenTitle v6 = (ScreenTitle)this.callback;
                // Unlike the other kinds, index is ORed with 1 and passed to F, while flags goes
                // through unchanged as the last argument.
                WeekComponents.tagSelector(v0, v1, v4, v6, v5, n0.c_2.F(this.index | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                TimerSettingsFragment v0 = (TimerSettingsFragment)this.param;
                String v1 = (String)this.argument;
                String v4 = (String)this.modifier;
                Function0 v6 = (Function0)this.callback;
                Object v6_1 = TimerSettingsFragment.Companion;
                int v9 = n0.c_2.F(this.flags | 1);
                compose.runtime.SettingRow(this.index, v1, v4, v6, v5, v9);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeAction(r_2 arg1, List arg2, Function1 arg3, ScreenTitle arg4, int arg5, int arg6) {
        super();
        this.kind = 2;
        this.modifier = arg1;
        this.param = arg2;
        this.argument = arg3;
        this.callback = arg4;
        this.index = arg5;
        this.flags = arg6;
    }

    /**
     * Takes kind from arg7 and serves kind 0 and the default branch. For kind 0, arg1 must also be
     * a GoalTimerFragment, arg3 a SubtaskData, arg4 an r_2 and arg5 a Function2. Otherwise arg1
     * must be a TimerSettingsFragment, arg3 and arg4 Strings and arg5 a Function0.
     */
    public ComposeAction(BaseDialogFragment arg1, int arg2, Object arg3, Object arg4, g_2 arg5, int arg6, int arg7) {
        super();
        this.kind = arg7;
        this.param = arg1;
        this.index = arg2;
        this.argument = arg3;
        this.modifier = arg4;
        this.callback = arg5;
        this.flags = arg6;
    }
}
