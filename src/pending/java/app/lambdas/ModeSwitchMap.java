/*
 * Table for switches over ToggleMode, one slot per enum value.
 */
package app.lambdas;

import toggle.ToggleMode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$toggle$ToggleMode;

    static {
        int[] iArr = new int[ToggleMode.values().length];
        // A missing OFF constant is ignored, so the class still loads with slot 1 left at 0.
        try {
            ToggleMode mode = ToggleMode.OFF;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$toggle$ToggleMode = iArr;
    }
}
