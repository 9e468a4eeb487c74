/*
 * One-argument callback for DiscoverHabitEditFragment whose selector picks the action: mode 0
 * takes an Integer destination id and navigates to it, and any other selector takes a Boolean and
 * closes the fragment only when it is true.
 */
package app.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util6.AppHelpers;

public final class EditorCallback implements Function1 {

        public final int selector;
        public final DiscoverHabitEditFragment owner;

    public EditorCallback(DiscoverHabitEditFragment habitEditFragment, int selector) {
        this.selector = selector;
        owner = habitEditFragment;
    }

    @Override
    public Object invoke(Object obj) {
        switch (selector) {
            case 0:
                int i2 = ((Integer)obj).intValue();
                // The argument must be an Integer, or the cast throws.
                AppHelpers.navigateToId(com.bumptech.glide.d_2.B(owner), i2);
                return Unit.INSTANCE;
            default:
                // A false value does nothing; only true closes the owner.
                boolean bool = ((Boolean)obj).booleanValue();
                if (bool) {
                    owner.close();
                }
                return Unit.INSTANCE;
        }
    }
}
