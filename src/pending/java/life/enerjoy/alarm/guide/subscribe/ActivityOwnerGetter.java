/*
 * A() returns the stored fragment itself, not an activity; the fragment's constructor wraps this
 * in OwnerGetter, which casts the result to ViewModelStoreOwner.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;

public final class ActivityOwnerGetter extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityOwnerGetter(Fragment fragment) {
	super(0);
	this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object A() {
	return this.$this_activityViewModels;
    }
}
