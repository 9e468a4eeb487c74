/*
 * Hands a fragment's view model lookup the creation extras of its host activity rather than the
 * fragment's own.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStateProducer extends Lambda implements Function0
{
    public final Fragment fragment;

    public ActivityStateProducer(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // requireActivity throws if the fragment is not attached, so call this only after
        // attachment.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
