/*
 * A two-argument composable callback that draws with a DiscoverFeed, a modifier and a text. The
 * constructor used fixes lambdaIndex: the (modifier, text, feed) order sets 0 and calls
 * RatingStars, and the (modifier, feed, text) order sets 1 and calls
 * RoutineScreens.RoutineRateGraph.
 */
package app.routine.detail;

import app.discover.DiscoverFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer2;

import ui.Modifier2;

public final class RoutineTextLambda implements Function2 {
    public final int lambdaIndex;

    public final DiscoverFeed feed;
    public final String text;
    public final Modifier2 modifier;

    /**
     * Swapping text and feed in the argument list selects this constructor instead, so argument
     * order alone decides the branch.
     */
    public RoutineTextLambda(Modifier2 modifier, DiscoverFeed feed, String text, int changed) {
        this.lambdaIndex = 1;
        this.modifier = modifier;
        this.feed = feed;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (lambdaIndex) {
            case 0: {
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                RoutineGraphComposablesKt.RatingStars(newChanged, modifier, text, state, feed);
                return Unit.INSTANCE;
            }
            default: {
                Composer2 state = (Composer2) p1;
                int newChanged = ChangedFlags.update(1);
                RoutineScreens.RoutineRateGraph(newChanged, modifier, text, state, feed);
                return Unit.INSTANCE;
            }
        }
    }

    public RoutineTextLambda(Modifier2 modifier, String text, DiscoverFeed feed, int changed) {
        this.lambdaIndex = 0;
        this.modifier = modifier;
        this.text = text;
        this.feed = feed;
    }
}
