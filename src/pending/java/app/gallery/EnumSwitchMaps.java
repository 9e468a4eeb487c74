/*
 * Maps enum ordinals to switch case numbers for FinishState and DayProgress.
 */
package app.gallery;

import progress.DayProgress;
import status.FinishState;

/**
 * Ordinal lookup tables for switches over enums.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by FinishState ordinal: 0 maps to 1, 1 maps to 2, and any other ordinal stays 0.
     */
    public static final int[] $SwitchMap$status$FinishState;

    static {
        int[] finishStates = new int[FinishState.values().length];
        try {
            finishStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            finishStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$FinishState = finishStates;
        // Sized by the count of DayProgress constants; ordinals 0 to 3 map to 1 to 4.
        int[] progressStates = new int[DayProgress.values().length];
        try {
            progressStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            progressStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            progressStates[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
