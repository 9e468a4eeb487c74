/*
 * Builds the same table as OfferTypeMap in a separate array: slots 0 to 3 get 1 to 4, and any
 * further slots keep 0.
 */
package offers;

import guide.subscribe.OfferType;

// Switch table that maps offer type ordinals to case indices.
public abstract class OfferTypeMapCache {
    public static final int[] $SwitchMap$guide$subscribe$OfferType;

    static {
        // The length follows OfferType.values(), so the array grows with the enum while the four
        // stores stay fixed.
        int[] map = new int[OfferType.values().length];
        // A NoSuchFieldError caught here affects only this one store; the following try blocks
        // still run.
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
