/*
 * Zero-argument supplier for DiscoverHabitEditFragment returning getOwner() or getExtras() from
 * the owner by selector.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

public final class SelectorAction implements Function0 {

    public final int selector;
    public final DiscoverHabitEditFragment owner;

    public SelectorAction(DiscoverHabitEditFragment habitEditFragment, int selector) {
        this.selector = selector;
        owner = habitEditFragment;
    }
    @Override
    public Object invoke() {
        switch (selector) {
            // Selectors 0 and 2 return getOwner(); 1 and every other value return getExtras().
            case 0:
                return owner.getOwner();
            case 1:
                return owner.getExtras();
            case 2:
                return owner.getOwner();
            default:
                return owner.getExtras();
        }
    }
}
