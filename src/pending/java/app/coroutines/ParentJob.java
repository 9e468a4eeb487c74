/*
 * A Job subtype with no added members; ChildHandleImpl holds one.
 */
package app.coroutines;

public interface ParentJob extends Job {
}
