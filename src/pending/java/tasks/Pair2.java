/*
 * Immutable pair of an EntryKey and an untyped value.
 */
package tasks;

public final class Pair2 {
   public final EntryKey key;
   public final Object value;

   public Pair2(EntryKey key, Object value) {
      this.key = key;
      this.value = value;
   }
}
