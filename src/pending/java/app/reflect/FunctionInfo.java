/*
 * Extends Callable2 and g_2 with boolean queries for function modifiers such as inline and
 * suspend.
 */
package app.reflect;

import kb.g_2;

public interface FunctionInfo extends Callable2, g_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
