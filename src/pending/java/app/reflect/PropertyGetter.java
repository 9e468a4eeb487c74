/*
 * Callable that also acts as a one-argument function, adding get on an argument and a reset
 * method.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetter extends CallableBase, Function1 {
    void reset();

    Object get(Object arg1);
}
