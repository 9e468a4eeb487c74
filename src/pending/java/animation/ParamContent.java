/*
 * Acts as a Compose restart lambda for a parameter sheet. When invoked, it calls
 * ComposeUi.ParamSheet again with the captured name, id, item, colour state and dismiss callback,
 * plus two masks. The first mask is derived from flags, and the second is changed, passed on
 * as-is.
 */
package animation;

import app.core2.ChangeFlags;
import app.core2.UiComposer;
import colors.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposeLambda;

public final class ParamContent implements Function2 {
    public final String name;
    public final long id;
    public final ComposeLambda item;
    public final Color2 state;
    public final Function0 onDismiss;
    public final int flags;
    public final int changed;

    public ParamContent(String name, long id, ComposeLambda item, Color2 state, Function0 onDismiss, int flags, int changed) {
        this.name = name;
        this.id = id;
        this.item = item;
        this.state = state;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Bit 0 is set before ChangeFlags.update, so flags 4 becomes 5. p1 is not read.
        int $changed1 = ChangeFlags.update(this.flags | 1);
        ComposeUi.ParamSheet(name, id, item, state, onDismiss, ((UiComposer) p0), $changed1, changed);
        return Unit.INSTANCE;
    }
}
