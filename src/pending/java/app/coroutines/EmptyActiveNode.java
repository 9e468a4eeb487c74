/*
 * A list head used as node state that returns itself as its node, always reports active and never
 * reports cancelled.
 */
package app.coroutines;

import internals.LinkedListHead;

public final class EmptyActiveNode extends LinkedListHead implements NodeState {
    @Override
    public final EmptyActiveNode getNode() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

}
