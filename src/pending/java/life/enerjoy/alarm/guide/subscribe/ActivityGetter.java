/*
 * A() returns the stored fragment itself; the fragment's constructor wraps this in
 * OwnerGetterFallback, which casts the result to ViewModelStoreOwner.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;

public final class ActivityGetter extends kd.k_2 implements jd.a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityGetter(Fragment fragment) {
	super(0);
	this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object A() {
	return this.$this_activityViewModels;
    }
}
