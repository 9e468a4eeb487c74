/*
 * Single shared instance of a type that adds no members to f_2.
 */
package coroutines;

public final class NoOpCoroutineContext implements kotlin.coroutines.f_2 {
    public static final NoOpCoroutineContext INSTANCE = new NoOpCoroutineContext();
}
