/*
 * Two-mode callback that runs owner.Content with a composer. Kind 0 calls it with flags 0 only
 * when composer.shouldExecute agrees, and otherwise skips to the group end. Kind 1 always calls it
 * with Updater.updateChangedFlags(1).
 */
package discover;

import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerAction implements Function2 {
    public final int kind;
    public final DiscoverFavoriteSheet owner;

    public OwnerAction(DiscoverFavoriteSheet ownerParam) {
        this.kind = 0;
        this.owner = ownerParam;
    }

    public OwnerAction(DiscoverFavoriteSheet ownerParam, int unused) {
        this.kind = 1;
        this.owner = ownerParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        DiscoverFavoriteSheet owner = this.owner;
        Composer composer = (Composer) composerValue;
        Integer changed = (Integer) flagsValue;
        switch (kind) {
            case 0: {
                int intValue = changed.intValue();
                int defaultFlags = DiscoverFavoriteSheet.DEFAULT_FLAGS;
                // The second argument is false only when the low two bits equal 2; flags 3 give 1
                // and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    owner.Content(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This is an unboxing check only; the incoming value does not reach Content.
                changed.getClass();
                int defaultFlags = DiscoverFavoriteSheet.DEFAULT_FLAGS;
                owner.Content(Updater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
