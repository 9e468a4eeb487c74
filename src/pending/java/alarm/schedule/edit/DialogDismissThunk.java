/*
 * Launches a StatusBlinkCoroutine on the stored scope each time it is invoked, passing the shared
 * MutableState2 and an integer picked by id.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import animation.StatusBlinkCoroutine;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.core2.MutableState2;

public final class DialogDismissThunk
implements Function0 {
    public final MutableState2 state;
    public final CoroutineScope vault;
    public final int id;

    public DialogDismissThunk(CoroutineScope coroutineScope, MutableState2 mutableState2, int n) {
        this.id = n;
        this.vault = coroutineScope;
        this.state = mutableState2;
    }

    public final Object invoke() {
        // Mapping: id 0 passes 4, id 1 passes 5, and any other id, such as 2, passes 23; only that
        // integer differs between the branches.
        switch (this.id) {
            default: {
                CoroutineScope scope = this.vault;
                CoroutineBuilders.launch(scope, null, null, new StatusBlinkCoroutine(this.state, null, 23), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope2 = this.vault;
                CoroutineBuilders.launch(scope2, null, null, new StatusBlinkCoroutine(this.state, null, 5), 3);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        CoroutineScope scope3 = this.vault;
        CoroutineBuilders.launch(scope3, null, null, new StatusBlinkCoroutine(this.state, null, 4), 3);
        return Unit.INSTANCE;
    }
}
