/*
 * Factory helpers that each pass a fixed effect id to VibrationEffect.createPredefined, a platform
 * call that needs Android API level 29 or higher.
 */
package app.debug;

import android.os.VibrationEffect;

public abstract class VibrationEffects {
    public static VibrationEffect tickEffect() {
        return VibrationEffect.createPredefined(2);
    }

    public static VibrationEffect clickEffect() {
        return VibrationEffect.createPredefined(0);
    }

    public static VibrationEffect heavyClickEffect() {
        return VibrationEffect.createPredefined(5);
    }

    public static VibrationEffect doubleClickEffect() {
        return VibrationEffect.createPredefined(1);
    }
}
