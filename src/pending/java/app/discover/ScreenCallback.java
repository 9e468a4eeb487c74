/*
 * One-argument callback for DiscoverHabitEditFragment2 where mode 0 navigates to the Integer
 * destination id it receives and any other selector closes the fragment when given true.
 */
package app.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util6.AppHelpers;

public final class ScreenCallback implements Function1 {
    public final int selector;
    public final DiscoverHabitEditFragment2 owner;

    public ScreenCallback(DiscoverHabitEditFragment2 habitEditFragment2, int selector) {
        this.selector = selector;
        owner = habitEditFragment2;
    }

    @Override
    public Object invoke(Object obj) {
        switch (selector) {
            case 0:
                AppHelpers.navigateToId(com.bumptech.glide.d_2.B(owner), ((Integer) obj).intValue());
                return Unit.INSTANCE;
            // The argument must be a Boolean here; false leaves the fragment open.
            default:
                boolean bool = ((Boolean)obj).booleanValue();
                if (bool) {
                    owner.close();
                }
                return Unit.INSTANCE;
        }
    }
}
