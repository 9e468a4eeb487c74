/*
 * Builds a lookup table indexed by BadgeType ordinal that maps ordinals 2, 1, 3 and 4 to switch
 * labels 1 to 4; every other entry stays 0. Each store sits in its own try block catching
 * NoSuchFieldError, so one failed store does not stop the others.
 */
package ad.compose;

import subscribe.BadgeType;
import guide.subscribe.ReminderDetails;

public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$subscribe$BadgeType;

    static {
        int[] badgeOrdinals = new int[BadgeType.values().length];
        try {
            badgeOrdinals[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            BadgeType none = BadgeType.None;
            badgeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BadgeType none = BadgeType.None;
            badgeOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            BadgeType none = BadgeType.None;
            badgeOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] detailOrdinals = new int[ReminderDetails.values().length];
        try {
            detailOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$subscribe$BadgeType = badgeOrdinals;
    }
}
