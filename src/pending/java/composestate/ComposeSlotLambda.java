/*
 * Restart lambda stored by ComposeHost.renderContent. When Compose restarts that group, it calls
 * renderContent again with the captured content. Kind 0 and kind 1 do the same work, and kind only
 * records which exit of renderContent created the lambda.
 */
package composestate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import app.core2.Updater;

public final class ComposeSlotLambda implements Function2 {
    public final int kind;
    public final ComposeHost host;
    public final Function0 content;

    public ComposeSlotLambda(ComposeHost composeHost, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.host = composeHost;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Both branches build the flags from the constant 7 rather than from any captured
                // value.
                int flags = Updater.updateChangedFlags(7);
                this.host.renderContent(this.content, composer, flags);
                return unit;
            default:
                int flags2 = Updater.updateChangedFlags(7);
                this.host.renderContent(this.content, composer, flags2);
                return unit;
        }
    }
}
