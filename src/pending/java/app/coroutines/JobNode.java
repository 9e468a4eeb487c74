/*
 * A Job subtype that declares no members of its own.
 */
package app.coroutines;

public interface JobNode extends Job {
}
