/*
 * Yields the hosting activity's default ViewModel creation extras from A(), looking up the
 * activity through requireActivity() on each call, so the fragment must be attached by then.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;

public final class ActivityCreationExtras extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtras(Fragment fragment) {
	super(0);
	this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object A() {
	Fragment fragment = this.$this_activityViewModels;
	return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
