/*
 * Kotlin no-argument function bound to a MotivationDetailFragment. Its case index picks one of
 * three actions, each returning Unit.INSTANCE. Cases 0 and 1 vibrate through VibrationController
 * and then pass a dialog resource id, motivationCategoryDialog or motivationThemeDialog, with a
 * null second argument. Any other index calls d() without vibrating.
 */
package motivation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.R;
import life.enerjoy.alarm.main.library.motivation.MotivationDetailFragment;

import vibration.VibrationController;

public final class MotivationDetailAction implements Function0 {
    public final MotivationDetailFragment fragment;
    public final int caseIndex;

    public MotivationDetailAction(MotivationDetailFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                // Vibration runs first, so it happens even if the following call throws.
                VibrationController.INSTANCE.vibrate();
                com.bumptech.glide.d_2.B(this.fragment).b(R.id.motivationCategoryDialog, null);
                return unit;
            case 1:
                VibrationController.INSTANCE.vibrate();
                com.bumptech.glide.d_2.B(this.fragment).b(R.id.motivationThemeDialog, null);
                return unit;
            default:
                com.bumptech.glide.d_2.B(this.fragment).d();
                return unit;
        }
    }
}
