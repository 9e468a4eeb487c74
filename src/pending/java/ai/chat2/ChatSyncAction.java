package ai.chat2;

import Ib.D_2;
import Ib.G_2;

import app.home.ChallengeCheckLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

public final class ChatSyncAction implements Function0 {
    public final boolean enabled;
    public final y0.r_2 items;
    public final D_2 scope;
    public final Q.x_2 store;

    public ChatSyncAction(boolean enabled, y0.r_2 items, D_2 scope, Q.x_2 store) {
        this.enabled = enabled;
        this.items = items;
        this.scope = scope;
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Does nothing unless enabled is true and items is non-empty. The check happens when the
        // action is invoked, not when it is built.
        if (this.enabled) {
            int i = AIChatDialog.DEFAULT_FLAG;
            y0.r_2 items = this.items;
            if (!items.isEmpty()) {
                ChallengeCheckLambda lambda = new ChallengeCheckLambda(false, this.store, items, null);
                // Hands off a ChallengeCheckLambda built with false and returns Unit at once,
                // without waiting for it.
                G_2.B(this.scope, null, null, lambda, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
