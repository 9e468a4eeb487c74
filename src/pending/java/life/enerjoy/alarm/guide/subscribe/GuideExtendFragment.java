/*
 * Shows a Compose screen backed by a SubscribeViewModel that is shared with the host activity, and
 * turns off back navigation while its view exists. onCreateView wraps ScreenContent for
 * ComposeViews.create, and ScreenContent calls content. content draws GuideExtendContent for this
 * fragment and registers GuideExtendRestart, so a later recomposition runs content again with the
 * same arguments.
 */
package life.enerjoy.alarm.guide.subscribe;

import a7.g1_2;
import a7.t0_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import f0.d0_2;
import f0.n1;
import f0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import u.r1_2;

import ui.GuideExtendContent;
import ui.GuideExtendRestart;
import ui.ViewClickListener;

import viewmodel.SubscribeViewModel;

import views.ComposeViews;

public final class GuideExtendFragment extends Fragment {

    public static final int $stable = 0;
    /**
     * All three providers resolve against the host activity, so other fragments of that activity
     * that ask for the same type get this same instance.
     */
    public final u0_2 viewModel = g1_2.n(this, Reflection.getOrCreateKotlinClass(SubscribeViewModel.class), new ViewModelStoreProvider(this), new ActivityStateProducer(this), new DefaultViewModelFactoryProvider(this));

    /**
     * Static, taking the fragment as an argument, so GuideExtendRestart can call it again; changed
     * is used only to build that restart.
     */
    public static final void content(GuideExtendFragment fragment, f0.h_2 composer, int changed) {
        f0.i_2 group = composer.q(1099250721);
        u.o_2.a(r1_2.f(r0.h_2.a_2.A), null, false, t0_2.n0(group, 1289126411, new GuideExtendContent(fragment)), group, 3078, 6);
        z1_2 scope = group.V();
        if (scope != null) {
            // Recomposes this screen with the same arguments
            scope.d = new GuideExtendRestart(fragment, changed);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().H;
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // addCallback ties the callback to this owner, so it is removed when that owner is
        // destroyed and is not stacked up each time the view is recreated.
        androidx.fragment.app.t0_2 viewLifecycleOwner = this.n();
        // The shared no-op body means a back press is consumed and nothing happens.
        BackPressCallback callback = BackPressCallback.INSTANCE;
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new androidx.activity.h_2(callback, true));
        view.setOnClickListener(new ViewClickListener(0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The root composable lambda; it takes the composer and the change flags from the caller.
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object arg, Object changed) {
                f0.h_2 composer = (f0.h_2) arg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.u()) {
                    composer.z();
                } else {
                    n1 ignored = d0_2.a;
                    // The literal 8 becomes content's changed value, which content passes on only
                    // to GuideExtendRestart.
                    GuideExtendFragment.content(GuideExtendFragment.this, composer, 8);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        // The lambda is wrapped by t0_2.o0 before ComposeViews.create turns it into the view this
        // method returns.
        return ComposeViews.create(P(), t0_2.o0(808525422, new ScreenContent(), true));
    }
}
