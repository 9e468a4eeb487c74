/*
 * A Deferred subtype with no members of its own; AwaitJob implements it.
 */
package app.coroutines;

public interface JobScope extends Deferred {
}
