/*
 * Marker interface with no members; implementing types are tagged by type alone.
 */
package app.coroutines;

public interface IncompleteState {
}
