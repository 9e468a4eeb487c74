/*
 * Wraps a video fragment as a no-argument callback whose behaviour is picked by an integer kind
 * fixed at construction. Kind 1 yields the index of the video to open. Kind 0, kind 2 and any
 * other kind call the fragment's onResume and return Unit.
 */
package app.animation4;

import app.routine.misc.ModeHandler;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    /**
     * Selects the branch in invoke; the one-argument constructor fixes it to 1.
     */
    public final int kind;
    public final DiscoverVideoFragment fragment;

    /** The start page of the video session (kind 1). */
    public FragmentAction(DiscoverVideoFragment discoverVideoFragment) {
        this(discoverVideoFragment, 1);
    }

    public FragmentAction(DiscoverVideoFragment discoverVideoFragment, int i) {
        this.kind = i;
        this.fragment = discoverVideoFragment;
    }

    @Override
    public final Object invoke() {
        int indexOfId;
        int i = this.kind;
        DiscoverVideoFragment discoverVideoFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = DiscoverVideoFragment.START_VALUE;
                discoverVideoFragment.onResume();
                return Unit.INSTANCE;
            case 1:
                int i3 = DiscoverVideoFragment.START_VALUE;
                BaseBundle bundle = discoverVideoFragment.getArguments();
                String string;
                // The enterId argument wins when present. A missing argument bundle or a null
                // string falls back to the plan view model's last video index; otherwise
                // ModeHandler maps the id string to an index, which is returned boxed.
                if (bundle == null || (string = bundle.getString("enterId")) == null) {
                    VideoPlanViewModel videoPlanViewModel = discoverVideoFragment.getPlanViewModel();
                    indexOfId = videoPlanViewModel.getLastVideoIndex();
                } else {
                    VideoPlanViewModel.Companion.getClass();
                    indexOfId = ModeHandler.indexOfId(string);
                }
                return indexOfId;
            case 2:
                int i4 = DiscoverVideoFragment.START_VALUE;
                discoverVideoFragment.onResume();
                return Unit.INSTANCE;
            default:
                int i5 = DiscoverVideoFragment.START_VALUE;
                discoverVideoFragment.onResume();
                return Unit.INSTANCE;
        }
    }
}
