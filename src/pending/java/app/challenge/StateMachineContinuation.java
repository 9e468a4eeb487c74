/*
 * Continuation for ChallengeBadgeManager.loadRewards. On resume it saves the result, marks the
 * call and calls loadRewards again with itself.
 */
package app.challenge;

import coroutines.internal.Continuation2;

public final class StateMachineContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ChallengeBadgeManager this$0;

    public StateMachineContinuation(ChallengeBadgeManager challengeBadgeManager, Continuation2 challengeBadge) {
        super(challengeBadge);
        this.this$0 = challengeBadgeManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept on this object so the re-entered loadRewards can reach it through the continuation.
        this.result = result;
        // high bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRewards(null, this);
    }
}
