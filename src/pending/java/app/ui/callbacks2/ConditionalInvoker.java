/*
 * No-argument callback that runs onTapDay only when the toggle state captured at construction is
 * not Off, and always returns Unit.
 */
package app.ui.callbacks2;

import toggles.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int variant;
    public final ToggleState toggleState;
    public final Function0 onTapDay;

    public ConditionalInvoker(ToggleState toggleState, Function0 onTapDay, int variant) {
        this.variant = variant;
        this.toggleState = toggleState;
        this.onTapDay = onTapDay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each variant behaves the same; later toggle changes are never seen, and a null state
        // counts as not Off, so the action still runs.
        switch (this.variant) {
            case 0:
                Function0 onTapDay = this.onTapDay;
                if (this.toggleState != ToggleState.Off) {
                    onTapDay.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 onTapDay2 = this.onTapDay;
                if (this.toggleState != ToggleState.Off) {
                    onTapDay2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
