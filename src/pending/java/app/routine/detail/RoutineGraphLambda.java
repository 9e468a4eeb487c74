/*
 * A two-argument composable callback that renders a LongGraphData.Introduction with the captured
 * modifier, choosing the composable by lambdaIndex. Index 0 calls IntroductionDetails and any
 * other index calls WriterCard; both cast the first argument to Composer2, ignore the second, and
 * pass ChangedFlags.update(1).
 */
package app.routine.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.LongGraphData;

import runtime.ChangedFlags;
import runtime.Composer2;

import ui.Modifier2;

public final class RoutineGraphLambda implements Function2 {
    public final int lambdaIndex;

    public final LongGraphData.Introduction introduction;
    public final Modifier2 modifier;

    public RoutineGraphLambda(LongGraphData.Introduction introduction, Modifier2 modifier, int changed, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.introduction = introduction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (lambdaIndex) {
            case 0: {
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                // Both branches pass the same introduction and modifier, so the only difference is
                // which composable is called.
                RoutineGraphComposablesKt.IntroductionDetails(introduction, modifier, state, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                RoutineGraphComposablesKt.WriterCard(introduction, modifier, state, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
