/*
 * Zero-argument supplier for DiscoverAddEditFragment returning the owner's getOwner() for selector
 * 0 and getExtras() for any other value.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

public final class ThunkSelector implements Function0 {
    public final DiscoverAddEditFragment owner;
    public final int selector;

    public ThunkSelector(DiscoverAddEditFragment habitEditFragment, int selector) {
        this.selector = selector;
        owner = habitEditFragment;
    }

    @Override
    public Object invoke() {
        switch (selector)  {
            case 0:
                return owner.getOwner();
            default:
                return owner.getExtras();
        }
    }
}
