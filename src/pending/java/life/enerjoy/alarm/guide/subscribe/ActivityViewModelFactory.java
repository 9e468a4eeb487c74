/*
 * Yields the hosting activity's default ViewModelProvider.Factory for the closeViewModel delegate.
 * The lookup runs through requireActivity() each time A() is called, not when the object is built,
 * so the fragment only needs to be attached when the factory is requested.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactory extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactory(Fragment fragment) {
	super(0);
	this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object A() {
	Fragment fragment = this.$this_activityViewModels;
	ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
	kd.j_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
	return defaultViewModelProviderFactory;
    }
}
