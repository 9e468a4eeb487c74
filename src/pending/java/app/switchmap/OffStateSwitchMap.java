/*
 * Builds a table sized to ToggleState's constants when the class loads, setting label 1 at index
 * 1.
 */
package app.switchmap;

import app.toggle.ToggleState;

// Maps enum ordinals to switch case labels.
public abstract class OffStateSwitchMap {

    public static final int[] $SwitchMap$app$toggle$ToggleState;

    static {
        int[] ordinals = new int[ToggleState.values().length];
        // A NoSuchFieldError is ignored, leaving that slot at 0 like all the others.
        try {
            ToggleState off = ToggleState.OFF;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$toggle$ToggleState = ordinals;
    }
}
