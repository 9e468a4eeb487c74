/*
 * Hands a fragment's view model lookup the view model store of its host activity, so view models
 * kept there outlive the fragment and are shared with the activity.
 */
package life.enerjoy.alarm.guide.subscribe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0
{
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // requireActivity throws when the fragment is not attached, so this must not run before
        // attachment.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        // A null store stops here with a NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
