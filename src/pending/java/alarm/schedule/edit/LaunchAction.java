/*
 * Holds a coroutine scope and the data for ScrollToPairIndex. Each invoke builds a new
 * ScrollToPairIndex from the same map, list, pair and state, passes it with that scope to
 * Ib.G_2.B, and returns Unit.
 */
package alarm.schedule.edit;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final Ib.D_2 scope;
    public final Map map;
    public final List list;
    public final Pair pair;
    public final Q.x_2 state;

    public LaunchAction(Ib.D_2 coroutineScope, Map map, List list, Pair pair, Q.x_2 state) {
        this.scope = coroutineScope;
        this.map = map;
        this.list = list;
        this.pair = pair;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Ib.G_2.B(this.scope, null, null, new ScrollToPairIndex(this.map, this.list, this.pair, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
