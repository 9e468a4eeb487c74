/*
 * Zero-argument supplier for DiscoverHabitEditFragment2 that returns the owner's getOwner() result
 * when selector is 0 and getExtras() otherwise.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

public final class ScreenActionSelector implements Function0 {

    public final int selector;
    public final DiscoverHabitEditFragment2 owner;

    public ScreenActionSelector(DiscoverHabitEditFragment2 habitEditFragment2, int selector) {
        this.selector = selector;
        owner = habitEditFragment2;
    }
    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return owner.getOwner();
            // Every selector other than 0, including negatives, lands here.
            default:
                return owner.getExtras();
        }
    }
}
