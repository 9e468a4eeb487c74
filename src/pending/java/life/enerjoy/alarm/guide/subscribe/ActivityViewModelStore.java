/*
 * Gives the closeViewModel delegate the hosting activity's ViewModelStore, so that view model is
 * kept at activity scope rather than fragment scope; requireActivity() throws if the fragment is
 * not attached when A() runs.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStore extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStore(Fragment fragment) {
	super(0);
	this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object A() {
	Fragment fragment = this.$this_activityViewModels;
	ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
	kd.j_2.e(viewModelStore, "requireActivity().viewModelStore");
	return viewModelStore;
    }
}
