/*
 * Acts as one Compose restart lambda class for three screens, chosen by kind. Kind 0 calls
 * DrinkContent on a DrinkDetailFragment host, and kind 1 calls showActionRow on a
 * StreakDetailFragment host. Any other kind calls GalleryItemsKt.GalleryItem with a DiscoverEntry
 * host. The host and callback are stored loosely typed and cast on each call, so the host type
 * must match the kind.
 */
package animation;

import app.core2.ChangeFlags;
import app.core2.UiComposer;
import app.streak.StreakDetailFragment;
import discover.GalleryItemsKt;
import functional.Callback2;
import items.DiscoverEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int kind;
    /**
     * Typed as Object so one field can hold any of the three host types; the cast in invoke
     * decides which type is required.
     */
    public final Object host;
    public final Callback2 callback;
    public final float elevation;
    public final int flagsIn;

    /**
     * Always builds kind 1. The Function0 is cast to Callback2 here, so a function that does not
     * also implement Callback2 throws ClassCastException at construction.
     */
    public DispatchContent(StreakDetailFragment host, Function0 callback, float elevation, int flagsIn) {
        kind = 1;
        this.host = host;
        this.callback = (Callback2) callback;
        this.elevation = elevation;
        this.flagsIn = flagsIn;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                int initialFlag = DrinkDetailFragment.INITIAL_FLAG;
                ((DrinkDetailFragment) host).DrinkContent(elevation, ChangeFlags.update(this.flagsIn | 1), (Function0) callback, (UiComposer) p0);
                return Unit.INSTANCE;
            }
            case 1: {
                int initialValue = StreakDetailFragment.INITIAL_VALUE;
                ((StreakDetailFragment) host).showActionRow(elevation, ChangeFlags.update(flagsIn | 1), (Function0) callback, (UiComposer) p0);
                return Unit.INSTANCE;
            }
            default: {
                // Bit 0 is set before the update, as in the other branches: flagsIn 4 becomes 5.
                int changed = ChangeFlags.update(this.flagsIn | 1);
                // On this path the callback must also be a Function1, because it is passed to
                // GalleryItem as one.
                GalleryItemsKt.GalleryItem(((DiscoverEntry) host), elevation, (Function1) callback, ((UiComposer) p0), changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: the caller picks the kind and must supply a host and callback whose
     * types fit that kind's branch in invoke.
     */
    public DispatchContent(Object host, float elevation, Callback2 callback, int flagsIn, int kind) {
        this.kind = kind;
        this.host = host;
        this.elevation = elevation;
        this.callback = callback;
        this.flagsIn = flagsIn;
    }

}
