/*
 * Reads one launch argument from the dialog's arguments bundle, with a fallback: kind 0 returns
 * the "day" Integer and other kinds return the "entrance" String.
 */
package ai.chat2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog;

public final class EntranceArgsReader implements Function0 {
    public final int kind;
    public final CreateTaskEntranceDialog dialog;

    public EntranceArgsReader(CreateTaskEntranceDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.dialog.getArguments();
                // Stays null when there is no bundle, when the key is absent, or when the cast
                // throws ClassCastException, which the catch swallows; each of these cases yields
                // 0.
                Integer num = null;
                if (bundle != null) {
                    try {
                        num = (Integer) bundle.get("day");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return num != null ? num : 0;
            default:
                BaseBundle bundle2 = this.dialog.getArguments();
                String str = null;
                if (bundle2 != null) {
                    try {
                        str = (String) bundle2.get("entrance");
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
                // Null maps to the empty string, so callers get a non-null String even without
                // arguments.
                return str == null ? "" : str;
        }
    }
}
