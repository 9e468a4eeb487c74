/*
 * A no-argument callback bound to a DiscoverShareFragment: index 0 returns the fragment's "url"
 * argument, and any other index dismisses the fragment and returns Unit.
 */
package app.routine.detail;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailUrlLambda implements Function0 {
    public final int lambdaIndex;

    public final DiscoverShareFragment owner;

    public DetailUrlLambda(DiscoverShareFragment owner, int index) {
        this.lambdaIndex = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (lambdaIndex) {
            case 0: {
                BaseBundle args = this.owner.getArguments();
                if (args != null) {
                    String string = args.getString("url");
                    if (string != null) {
                        return string;
                    }
                }
                // Reached when the fragment has no arguments bundle or no url string in it, so
                // index 0 never returns null.
                return "";
            }
            default: {
                this.owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
