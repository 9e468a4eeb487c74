/*
 * Joins CallableBase with Kotlin's two-argument Function2 and declares no members of its own.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Function2Callable extends CallableBase, Function2 {
}
