/*
 * Passes a context key and a function straight to its base class, adding no behavior.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

public final class ContextualContinuation extends kotlin.coroutines.b {
    public ContextualContinuation(kotlin.coroutines.f_2 key, Function1 function1) {
        super(key, function1);
    }
}
