/*
 * Plays one stored vibration effect on a stored Vibrator when invoked. The variant is kept, but
 * every value, 0 or otherwise, makes the same vibrate call.
 */
package app.debug;

import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VibrateAction implements Function0 {
    public final int variant;
    public final VibrationEffect effect;
    public final Vibrator vibrator;

    /**
     * The argument order is vibrator, then effect, then variant.
     */
    public VibrateAction(Vibrator vibrator, VibrationEffect vibrationEffect, int i) {
        this.variant = i;
        this.vibrator = vibrator;
        this.effect = vibrationEffect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.vibrator.vibrate(this.effect);
                break;
            default:
                this.vibrator.vibrate(this.effect);
                break;
        }
        return Unit.INSTANCE;
    }
}
