/*
 * Wraps a single username string as given.
 */
package tasks;

public final class Username {
   public final String value;

   public Username(String value) {
      this.value = value;
   }
}
