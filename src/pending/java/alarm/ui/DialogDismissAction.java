/*
 * Stores an AudioTimerDialog and, each time it is invoked with no arguments, calls that dialog's
 * e0 and returns Unit.
 */
package alarm.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog;

/**
 * Callback that calls e0() on the audio timer dialog.
 */
public final class DialogDismissAction implements Function0 {
    public final AudioTimerDialog dialog;
    public final int kind;

    public DialogDismissAction(AudioTimerDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Both branches call e0 and return Unit, so any kind value gives the same result.
        switch (this.kind) {
            case 0:
                int i = AudioTimerDialog.DEFAULT_VALUE;
                this.dialog.e0();
                return Unit.INSTANCE;
            default:
                int i2 = AudioTimerDialog.DEFAULT_VALUE;
                this.dialog.e0();
                return Unit.INSTANCE;
        }
    }
}
