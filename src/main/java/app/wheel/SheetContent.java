/*
 * Compose content lambda that renders a WheelFragment2 sheet through its composeContent method.
 * The one-argument constructor makes kind 1, which can skip recomposition. The two-argument
 * constructor makes kind 0 and ignores its int argument.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

public final class SheetContent implements Function2 {
    public final WheelFragment2 sheet;
    public final int kind;

    public SheetContent(WheelFragment2 sheet) {
        this.kind = 1;
        this.sheet = sheet;
    }

    public SheetContent(WheelFragment2 wheelFragment2, int i) {
        this.kind = 0;
        this.sheet = wheelFragment2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 discards the incoming flags and always passes updateChangedFlags(1).
                int updateChangedFlags = Updater.updateChangedFlags(1);
                int stable = WheelFragment2.$stable;
                this.sheet.composeContent(updateChangedFlags, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // With flags 2, (2 & 3) == 2 reports no change and bit 0 is 0, so the composer may
                // skip the group. With flags 1 the parameters count as changed, and composeContent
                // runs with 0.
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int stable = WheelFragment2.$stable;
                this.sheet.composeContent(0, composer2);
                return Unit.INSTANCE;
            }
        }
    }
}
