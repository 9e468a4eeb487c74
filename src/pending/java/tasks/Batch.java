/*
 * Immutable group of a count, a raw entries list and a ChangeListener; count is stored as given
 * and is not checked against the list size.
 */
package tasks;

import events.ChangeListener;

import java.util.ArrayList;

public final class Batch {
   public final int count;
   public final ArrayList entries;
   public final ChangeListener listener;

   public Batch(int strings, ArrayList createdTime, ChangeListener colorList) {
      this.count = strings;
      this.entries = createdTime;
      this.listener = colorList;
   }
}
