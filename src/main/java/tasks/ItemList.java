/*
 * Wraps a single raw ArrayList, stored by reference as passed.
 */
package tasks;

import java.util.ArrayList;

public final class ItemList {
   public final ArrayList items;

   public ItemList(ArrayList rewards) {
      this.items = rewards;
   }
}
