/*
 * A shared, stateless Function0 whose invoke does nothing except return Unit.INSTANCE.
 */
package app.helpcenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
