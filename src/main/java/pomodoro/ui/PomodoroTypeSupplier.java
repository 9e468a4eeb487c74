/*
 * Supplies a PomodoroFragment's timer type, choosing by kind. Kind 0 reads the "type" fragment
 * argument. Kind 1 delegates to resolveType, and any other kind to defaultType.
 */
package pomodoro.ui;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class PomodoroTypeSupplier implements Function0 {
    public final int kind;
    public final PomodoroFragment owner;

    public PomodoroTypeSupplier(PomodoroFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.owner.getArguments();
                String str = null;
                if (bundle != null) {
                    // A value that is not a String makes the cast throw; the exception is
                    // swallowed and the result falls back as for a missing key.
                    try {
                        str = (String) bundle.get("type");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Example: no arguments, or no "type" entry, yields "pomodoroCycle".
                return str == null ? "pomodoroCycle" : str;

            case 1:
                return this.owner.resolveType();

            default:
                return this.owner.defaultType();
        }
    }
}
