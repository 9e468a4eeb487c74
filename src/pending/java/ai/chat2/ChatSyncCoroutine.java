package ai.chat2;

import Ib.D_2;
import Ib.G_2;

import app.home.ChallengeCheckLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

/**
 * Two variants of one coroutine body. Kind 0 builds ChallengeCheckLambda with true and any other
 * kind with false. Both do nothing when items is empty.
 */
public final class ChatSyncCoroutine extends pb.i_2 implements Function2 {
    public final int kind;
    public final y0.r_2 items;
    public final D_2 scope;
    public final Q.x_2 store;

    public ChatSyncCoroutine(y0.r_2 items, D_2 coroutineScope, Q.x_2 listState, nb.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.items = items;
        this.scope = coroutineScope;
        this.store = listState;
    }

    @Override // pb.i_2
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        // Keeps the variant when a new instance is made. Any kind other than 0 becomes 1, which
        // takes the same default branch.
        switch (this.kind) {
            case 0:
                Q.x_2 listState = this.store;
                return new ChatSyncCoroutine(this.items, this.scope, listState, continuation, 0);
            default:
                Q.x_2 listState2 = this.store;
                return new ChatSyncCoroutine(this.items, this.scope, listState2, continuation, 1);
        }
    }

    @Override // pb.i_2
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                int i = AIChatDialog.DEFAULT_FLAG;
                y0.r_2 items = this.items;
                // Emptiness is checked when the body runs, so items added after construction are
                // seen.
                if (!items.isEmpty()) {
                    G_2.B(this.scope, null, null, new ChallengeCheckLambda(true, this.store, items, null), 3);
                }
                return Unit.INSTANCE;
            default:
                ob.a_2 coroutineSingletons2 = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                int i2 = AIChatDialog.DEFAULT_FLAG;
                y0.r_2 items2 = this.items;
                if (!items2.isEmpty()) {
                    G_2.B(this.scope, null, null, new ChallengeCheckLambda(false, this.store, items2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The scope passed to invoke is dropped by create. Work always goes to the scope
                // given at construction.
                return ((ChatSyncCoroutine) create((D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatSyncCoroutine) create((D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
