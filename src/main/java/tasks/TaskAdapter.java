/*
 * Wraps one untyped target object, held by reference.
 */
package tasks;

public final class TaskAdapter {
   public final Object target;
   public TaskAdapter(Object target) {
      this.target = target;
   }
}
