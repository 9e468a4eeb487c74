/*
 * Gives the subscribeViewModel delegate the ViewModelStore of the owner taken from the stored
 * delegate, looked up again each time A() is called.
 */
package life.enerjoy.alarm.guide.subscribe;

import a7.g1_2;

import androidx.lifecycle.ViewModelStore;

public final class OwnerViewModelStore extends kd.k_2 implements jd.a_2 {
    public final xc.e $owner$delegate;

    public OwnerViewModelStore(xc.e lazy) {
	super(0);
	this.$owner$delegate = lazy;
    }

    @Override
    public final Object A() {
	ViewModelStore viewModelStore = g1_2.f(this.$owner$delegate).getViewModelStore();
	kd.j_2.e(viewModelStore, "owner.viewModelStore");
	return viewModelStore;
    }
}
