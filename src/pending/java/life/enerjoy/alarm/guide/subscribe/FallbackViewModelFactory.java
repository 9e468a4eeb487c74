/*
 * Picks the ViewModelProvider.Factory for the guideViewModel delegate: the owner's own default
 * factory when the owner provides one, otherwise the stored fragment's default factory.
 */
package life.enerjoy.alarm.guide.subscribe;

import a7.g1_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FallbackViewModelFactory extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_createViewModelLazy;
    public final xc.e $owner$delegate;

    public FallbackViewModelFactory(Fragment fragment, xc.e lazy) {
	super(0);
	this.$this_createViewModelLazy = fragment;
	this.$owner$delegate = lazy;
    }

    @Override
    public final Object A() {
	ViewModelStoreOwner viewModelStoreOwner = g1_2.f(this.$owner$delegate);
	HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
	if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
	    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
	}
	ViewModelProvider.Factory defaultViewModelProviderFactory;
	// The fragment's factory is used in two cases: the owner does not implement
	// HasDefaultViewModelProviderFactory, or it does but returns null. Both cases end in the same
	// place, so the returned factory is never taken from a missing owner.
	if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
	    defaultViewModelProviderFactory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
	}
	kd.j_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
	return defaultViewModelProviderFactory;
    }
}
