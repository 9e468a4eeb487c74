/*
 * Kotlin no-argument function bound to a MotivationThemeDialog. invoke returns dialog.e() for case
 * index 0 and dialog.f() for any other index, handing that call's own result back rather than
 * Unit.
 */
package motivation;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog;

public final class MotivationThemeAction implements Function0 {
    public final MotivationThemeDialog dialog;
    public final int caseIndex;

    public MotivationThemeAction(MotivationThemeDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return this.dialog.e();
            default:
                return this.dialog.f();
        }
    }
}
