package app.habit3;

import kinds.Kind;
import modes.Mode;

/**
 * Switch lookup tables filled once at class load; any slot not assigned stays 0, which matches no
 * case label.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$modes$Mode;

    // ordinal lookup tables for switch statements; a constant missing at runtime is skipped
    static {
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Mode mode = Mode.DEFAULT;
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Mode mode = Mode.DEFAULT;
            modeMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] kindMap = new int[Kind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$modes$Mode = modeMap;
    }
}
