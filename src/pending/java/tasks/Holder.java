/*
 * Pairs a TaskModels source with a raw list of entries, both held by reference.
 */
package tasks;

import java.util.ArrayList;

public final class Holder {
   public final TaskModels source;
   public final ArrayList entries;

   public Holder(TaskModels model, ArrayList entries) {
      this.source = model;
      this.entries = entries;
   }
}
