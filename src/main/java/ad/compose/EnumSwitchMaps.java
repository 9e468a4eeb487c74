/*
 * Builds, once when the class is initialized, a table indexed by ReminderPhase ordinal. Slots 2,
 * 4, 3 and 1 get case labels 1 through 4, and every other slot stays 0.
 */
package ad.compose;

import guide.subscribe.ReminderDetails;
import guide.subscribe.ReminderPhase;

// Ordinal lookup tables for switches over the subscribe enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$subscribe$ReminderPhase;

    static {
        // The array is sized by values().length. Each entry sits in its own try block that catches
        // NoSuchFieldError, so a failing entry leaves the others set.
        int[] phaseMap = new int[ReminderPhase.values().length];
        try {
            phaseMap[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ReminderPhase phase = ReminderPhase.None;
            phaseMap[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ReminderPhase phase = ReminderPhase.None;
            phaseMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ReminderPhase phase = ReminderPhase.None;
            phaseMap[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
        int[] detailsMap = new int[ReminderDetails.values().length];
        try {
            detailsMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$subscribe$ReminderPhase = phaseMap;
    }
}
