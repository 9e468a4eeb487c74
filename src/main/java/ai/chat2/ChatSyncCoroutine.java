/*
 * A suspend lambda that does the same work as ChatSyncAction from inside a coroutine: when run, it
 * launches ChallengeCheckLambda on the captured scope if the item list is not empty. The kind
 * picks the boolean passed to ChallengeCheckLambda: true for kind 0 and false otherwise. Coroutine
 * code calls invoke with a scope and a continuation, which goes through create to a fresh instance
 * and then runs invokeSuspend once.
 */
package ai.chat2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.coroutines.CoroutineBuilders;

import app.home.ChallengeCheckLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

public final class ChatSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chosen at construction and copied by create, so a new instance keeps the same flag choice.
     */
    public final int kind;
    public final SnapshotStateList items;
    public final CoroutineScope scope;
    public final LazyListState store;

    public ChatSyncCoroutine(SnapshotStateList items, CoroutineScope coroutineScope, LazyListState listState, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.items = items;
        this.scope = coroutineScope;
        this.store = listState;
    }

    @Override // pb.i_2
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                LazyListState listState = this.store;
                return new ChatSyncCoroutine(this.items, this.scope, listState, continuation, 0);
            default:
                LazyListState listState2 = this.store;
                return new ChatSyncCoroutine(this.items, this.scope, listState2, continuation, 1);
        }
    }

    @Override // pb.i_2
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the coroutine was resumed with one, before any launch
                // happens.
                ResultKt.throwOnFailure(obj);
                int i = AIChatDialog.DEFAULT_FLAG;
                SnapshotStateList items = this.items;
                // With an empty items list nothing launches; with one or more items a single
                // ChallengeCheckLambda(true, ...) starts.
                if (!items.isEmpty()) {
                    CoroutineBuilders.launch(this.scope, null, null, new ChallengeCheckLambda(true, this.store, items), 3);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                int i2 = AIChatDialog.DEFAULT_FLAG;
                SnapshotStateList items2 = this.items;
                if (!items2.isEmpty()) {
                    CoroutineBuilders.launch(this.scope, null, null, new ChallengeCheckLambda(false, this.store, items2), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Casts the arguments, so an argument that is not a scope or a continuation throws
                // ClassCastException here.
                return ((ChatSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
