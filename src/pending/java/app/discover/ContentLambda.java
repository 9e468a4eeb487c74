/*
 * Compose-style callback taking a composer and an int of changed flags and calling the owner's
 * Content in one of two modes chosen by selector. Mode 0 re-invokes Content with fresh flags from
 * Updater.updateChangedFlags(1) and ignores the incoming flags. Mode 1 first asks the composer
 * whether to run, and otherwise skips to the group end.
 */
package app.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;

final public class ContentLambda implements Function2 {

    public final int selector;

    public final HalloweenAddFragment owner;

    public ContentLambda(HalloweenAddFragment apiVersionFragment) {
        selector = 1;
        owner = apiVersionFragment;
    }

    /**
     * The variant argument is not stored; this overload exists only to choose mode 0.
     */
    public ContentLambda(HalloweenAddFragment apiVersionFragment, int variant) {
        selector = 0;
        owner = apiVersionFragment;
    }

    @Override
    public Object invoke( Object composerArg, Object changedArg) {
        switch (selector) {
            case 0:
                Composer composer = (Composer)composerArg;
                Integer changed = (Integer)changedArg;
                changed.intValue();
                owner.Content(Updater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                Composer composerCurrent =  (Composer)composerArg;
                int flags = ((Number)changedArg).intValue();
                // Bit 0 and whether the low two bits equal 2 go to shouldExecute; flags 3 gives
                // (1, true), flags 2 gives (0, false).
                if (composerCurrent.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    owner.Content(0, composerCurrent);
                } else {
                    composerCurrent.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
