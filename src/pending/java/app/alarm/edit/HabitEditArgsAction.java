/*
 * Supplies values for a HabitEditDialog by mode. Mode 0 reads the Long under "habit_id" from the
 * dialog's argument bundle, and mode 1 reads the Integer under "enterDay". Mode 2 returns e() and
 * any other mode returns f(). Both bundle reads fall back to 0 when the bundle is null, the key is
 * absent, or the lookup or cast throws.
 */
package app.alarm.edit;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.HabitEditDialog;

public final class HabitEditArgsAction implements Function0 {
    public final int mode;
    public final HabitEditDialog dialog;

    public HabitEditArgsAction(HabitEditDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object obj2;
        int mode = this.mode;
        HabitEditDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                Long defaultId = 0L;

                // A stored value of another type makes the cast throw ClassCastException, which
                // the catch turns into the default; for example, an Integer stored under habit_id
                // yields 0L.
                try {
                    BaseBundle safeArgs = dialog.f;
                    obj = defaultId;
                    if (safeArgs != null) {
                        obj = (Long) safeArgs.get("habit_id");
                    }
                } catch (Exception arg) {
                    obj = defaultId;
                    String msg = arg.getMessage();
                }

                // BaseBundle.get returns null for a missing key, so this check covers absence even
                // when nothing was thrown.
                if (obj == null) {
                    obj = defaultId;
                }
                return obj;

            case 1:
                Integer defaultVal = 0;

                try {
                    BaseBundle safeArgs = dialog.f;
                    obj2 = defaultVal;

                    if (safeArgs != null) {
                        obj2 = (Integer) safeArgs.get("enterDay");
                    }
                } catch (Exception arg) {
                    String msg = arg.getMessage();
                    obj2 = defaultVal;
                }

                // Same null fallback as the habit_id path, giving 0 when enterDay is missing.
                if (obj2 == null) {
                    obj2 = defaultVal;
                }
                return obj2;

            case 2:
                return dialog.e();

            default:
                return dialog.f();
        }
    }
}
