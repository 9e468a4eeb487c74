/*
 * Runs when the user answers the discard-change prompt. Which constructor was used fixes the kind.
 * The discard branch flags the fragment, posts a fragment result keyed "req_DiscardChange" with
 * isDiscard true, logs and dismisses. The cancel branch only logs and dismisses. Both return Unit,
 * as a Function0 callback must.
 */
package actions;

import app.compat.Bundles;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 discards the pending change and reports it to the host; kind 1 only cancels.
 */
public final class DiscardOrCancelAction implements Function0 {
    public final int kind;
    public final String message;
    public final DiscardChangeFragment owner;

    /**
     * Argument order alone picks the branch: fragment first gives kind 0, message first gives kind
     * 1.
     */
    public DiscardOrCancelAction(DiscardChangeFragment fragment, String message) {
        this.kind = 0;
        this.owner = fragment;
        this.message = message;
    }

    public DiscardOrCancelAction(String message, DiscardChangeFragment fragment) {
        this.kind = 1;
        this.message = message;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        DiscardChangeFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                FragmentManager context;
                fragment.discarded = true;
                FragmentActivity provider = fragment.getActivity();
                // With no activity or no manager the result is skipped, but logging and dismiss
                // still run.
                if (provider != null && (context = provider.getSupportFragmentManager()) != null) {
                    context.setFragmentResult("req_DiscardChange", Bundles.bundleOf(new Pair("isDiscard", Boolean.TRUE)));
                }
                // The message passed at construction is logged together with a label for the
                // chosen answer.
                CheckValvoLixContinuation.log(this.message, "Discard change");
                fragment.dismiss();
                return Unit.INSTANCE;
            default:
                CheckValvoLixContinuation.log(this.message, "Cancel");
                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
