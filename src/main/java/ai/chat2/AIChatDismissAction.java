/*
 * Wraps a call to e0 on the captured AIChatDialog as a Kotlin Function0 that returns Unit; every
 * kind takes the same path.
 */
package ai.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

public final class AIChatDismissAction implements Function0 {
    /**
     * Selects the switch branch, but kind 0 and every other value call e0 in the same way.
     */
    public final int kind;
    public final AIChatDialog dialog;

    public AIChatDismissAction(AIChatDialog aIChatDialog, int i) {
        this.kind = i;
        this.dialog = aIChatDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = AIChatDialog.DEFAULT_FLAG;
                this.dialog.e0();
                return Unit.INSTANCE;
            default:
                int i2 = AIChatDialog.DEFAULT_FLAG;
                this.dialog.e0();
                return Unit.INSTANCE;
        }
    }
}
