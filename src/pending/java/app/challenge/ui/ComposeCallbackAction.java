/*
 * Binds one ChallengeType to a one-argument action so the pair can be run later as a no-argument
 * callback. Each invoke passes the stored type to the action, drops whatever the action returns
 * and yields Unit.
 */
package app.challenge.ui;

import app.period.ChallengeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback that passes the stored challenge type to the given action.
 */
public final class ComposeCallbackAction implements Function0 {
    public final ChallengeType item;
    public final Function1 action;
    public final int kind;

    public ComposeCallbackAction(Function1<? super ChallengeType, Unit> function1, ChallengeType challengeType, int i) {
        this.kind = i;
        this.action = function1;
        this.item = challengeType;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 and the default branch all make the same call, so kind has no effect on the
        // result. A null item is passed to the action as is.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
