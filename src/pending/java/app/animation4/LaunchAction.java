/*
 * No-argument callback that launches a PollingCoroutine for the stored repository and index in the
 * stored scope, then returns Unit.
 */
package app.animation4;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import sync.SyncRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final int index;
    public final SyncRepository host;
    public final CoroutineScope scope;

    /**
     * The last argument is the kind; index is handed to each launched coroutine.
     */
    public LaunchAction(CoroutineScope scope, SyncRepository host, int index, int i) {
        this.kind = i;
        this.scope = scope;
        this.host = host;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.index;
        SyncRepository host = this.host;
        CoroutineScope scope = this.scope;
        switch (i) {
            case 0:
                int i3 = DiscoverVideoFragment.START_VALUE;
                // Kind 0 passes 0 as the coroutine's third argument and any other kind passes 1,
                // so kind only changes that value.
                CoroutineBuilders.launch(scope, null, null, new PollingCoroutine(host, i2, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(scope, null, null, new PollingCoroutine(host, i2, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
