/*
 * Wraps the detail fragment's DetailContent for Compose in two forms, chosen by constructor. Kind
 * 0 is a content lambda: it reads the mask from p1 and either draws DetailContent with 0 or skips
 * the group. Kind 1 is a restart lambda that always draws, with a mask from ChangeFlags.update(1).
 */
package animation;

import app.core2.ChangeFlags;
import app.core2.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBody implements Function2 {
    public final int kind;
    public final DrinkDetailFragment owner;


    public ScreenBody(DrinkDetailFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * The int argument is ignored; this overload always sets kind 1.
     */
    public ScreenBody(DrinkDetailFragment owner, int i) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) p0;
                // p1 must be a boxed Integer; a null or other type throws here.
                int changed = ((Integer) p1).intValue();
                int initialFlag = DrinkDetailFragment.INITIAL_FLAG;
                // For changed 2 this passes 0 and false; for changed 3 it passes 1 and true. When
                // shouldExecute returns false, skipToGroupEnd runs instead of drawing.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    this.owner.DetailContent(0, composer);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangeFlags.update(1);
                int initialFlag = DrinkDetailFragment.INITIAL_FLAG;
                owner.DetailContent(flags, ((UiComposer) p0));
                return Unit.INSTANCE;
            }
        }
    }
}
