/*
 * Returns, on each invoke, the result of a call on the captured AIChatDialog: kinds 0 and 2 call
 * e, while kind 1 and all other kinds call f.
 */
package ai.chat2;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

public final class AIChatDialogGetter implements Function0 {
    public final int kind;
    /**
     * Held by reference, so each call goes to this dialog when invoke runs.
     */
    public final AIChatDialog dialog;

    public AIChatDialogGetter(AIChatDialog aIChatDialog, int i) {
        this.kind = i;
        this.dialog = aIChatDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.dialog.e();
            case 1:
                return this.dialog.f();
            case 2:
                return this.dialog.e();
            default:
                return this.dialog.f();
        }
    }
}
