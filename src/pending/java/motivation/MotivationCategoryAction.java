/*
 * Kotlin no-argument function bound to a MotivationCategoryDialog. invoke returns dialog.e() for
 * case index 0 and dialog.f() for any other index, handing that result straight back instead of
 * Unit.
 */
package motivation;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog;

public final class MotivationCategoryAction implements Function0 {
    public final MotivationCategoryDialog dialog;
    public final int caseIndex;

    public MotivationCategoryAction(MotivationCategoryDialog dialog, int caseIndex) {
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
