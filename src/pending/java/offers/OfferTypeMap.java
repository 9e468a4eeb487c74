/*
 * Fills an array sized to the number of OfferType constants, writing 1 to 4 into slots 0 to 3; any
 * later slots keep Java's default 0.
 */
package offers;

import guide.subscribe.OfferType;

// Switch table that maps offer type ordinals to case indices.
public abstract class OfferTypeMap {
    public static final int[] $SwitchMap$guide$subscribe$OfferType;

    static {
        int[] map = new int[OfferType.values().length];
        // Each store has its own try that swallows NoSuchFieldError, so a failure there leaves
        // only that slot at 0 and the later stores still run.
        try {
            OfferType offerType = OfferType.OneTimeOffer;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType offerType = OfferType.OneTimeOffer;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType offerType = OfferType.OneTimeOffer;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType offerType = OfferType.OneTimeOffer;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$guide$subscribe$OfferType = map;
    }
}
