/*
 * Plays a haptic pattern on the stored Vibrator. Variant 0 plays the effect from
 * VibrationEffects.doubleClickEffect, and any other variant plays a fixed waveform once.
 */
package app.debug;

import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VibrateWaveformAction implements Function0 {
    public final int variant;
    public final Vibrator vibrator;

    public VibrateWaveformAction(Vibrator vibrator, int i) {
        this.variant = i;
        this.vibrator = vibrator;
    }

    @Override
    public final Object invoke() {
        Vibrator vibrator = this.vibrator;
        switch (this.variant) {
            case 0:
                vibrator.vibrate(VibrationEffects.doubleClickEffect());
                break;
            default:
                // The timings alternate off and on durations in milliseconds, starting with off.
                // This gives four pulses of 100, 250, 500 and 760 ms over 2930 ms in total, and -1
                // means the pattern does not repeat.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 100, 200, 250, 420, 500, 700, 760}, -1));
                break;
        }
        return Unit.INSTANCE;
    }
}
