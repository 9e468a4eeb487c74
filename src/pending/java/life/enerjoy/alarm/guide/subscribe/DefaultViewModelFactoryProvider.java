/*
 * Lets a fragment's view model lookup use the default view model factory of its host activity, so
 * the view model is built the way the activity would build it.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0
{
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // This throws through requireActivity when the fragment is detached, so it must run only
        // once the fragment has a host.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null factory stops here with a NullPointerException instead of failing later inside
        // the view model lookup.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
