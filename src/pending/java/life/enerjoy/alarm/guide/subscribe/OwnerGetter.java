/*
 * Calls the wrapped ActivityOwnerGetter and casts its result to ViewModelStoreOwner; a result that
 * does not implement that interface throws ClassCastException.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerGetter extends kd.k_2 implements jd.a_2 {
    public final jd.a_2 $ownerProducer;

    public OwnerGetter(ActivityOwnerGetter activityOwnerGetter) {
	super(0);
	this.$ownerProducer = activityOwnerGetter;
    }

    @Override
    public final Object A() {
	return (ViewModelStoreOwner) this.$ownerProducer.A();
    }
}
