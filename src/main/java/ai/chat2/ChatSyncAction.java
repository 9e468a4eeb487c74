/*
 * Launches ChallengeCheckLambda on the given coroutine scope when invoked, passing false, the list
 * state and the chat items. It does so only when enabled is true and the item list has at least
 * one entry.
 */
package ai.chat2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.coroutines.CoroutineBuilders;

import app.home.ChallengeCheckLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

public final class ChatSyncAction implements Function0<Unit> {
    /**
     * Captured at construction; when false, invoke does nothing and just returns Unit.
     */
    public final boolean enabled;
    public final SnapshotStateList items;
    public final CoroutineScope scope;
    public final LazyListState store;

    public ChatSyncAction(boolean enabled, SnapshotStateList items, CoroutineScope scope, LazyListState store) {
        this.enabled = enabled;
        this.items = items;
        this.scope = scope;
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        if (this.enabled) {
            int i = AIChatDialog.DEFAULT_FLAG;
            SnapshotStateList items = this.items;
            // An empty list skips the launch, so no coroutine starts for a chat with no items.
            if (!items.isEmpty()) {
                ChallengeCheckLambda lambda = new ChallengeCheckLambda(false, this.store, items);
                CoroutineBuilders.launch(this.scope, null, null, lambda, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
