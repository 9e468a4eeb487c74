/*
 * Compose content lambda that draws wheel labels at two fixed offsets through WheelKt.drawLabels.
 * The trailing constructor int is unused, and the caller's change flags are replaced by
 * updateChangedFlags(1).
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;

public final class OffsetAction implements Function2 {
    public final float startOffset;
    public final float endOffset;

    public OffsetAction(float f, float f2, int i) {
        this.startOffset = f;
        this.endOffset = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = Updater.updateChangedFlags(1);
        WheelKt.drawLabels(this.startOffset, this.endOffset, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
