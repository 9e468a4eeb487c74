/*
 * Supplies creation extras for the guideViewModel delegate: the owner's default extras when the
 * owner implements HasDefaultViewModelProviderFactory, and otherwise the value s3.a_2.a_3.b.
 */
package life.enerjoy.alarm.guide.subscribe;

import a7.g1_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerCreationExtrasFallback extends kd.k_2 implements jd.a_2 {
    public final xc.e $owner$delegate;

    public OwnerCreationExtrasFallback(xc.e lazy) {
	super(0);
	this.$owner$delegate = lazy;
    }

    @Override
    public final Object A() {
	ViewModelStoreOwner viewModelStoreOwner = g1_2.f(this.$owner$delegate);
	HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
	if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
	    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
	}
	HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory;
	// Either a missing interface or a null result from the owner leads to the same fallback, so
	// A() never returns null.
	s3.a_2 defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : null;
	if (defaultViewModelCreationExtras == null) {
	    defaultViewModelCreationExtras = s3.a_2.a_3.b;
	}
	return defaultViewModelCreationExtras;
    }
}
