/*
 * Immutable holder of a raw HashMap and a raw ArrayList, stored by reference as passed.
 */
package tasks;

import java.util.ArrayList;
import java.util.HashMap;

public final class Index {
   public final HashMap map;
   public final ArrayList order;

   public Index(HashMap map, ArrayList order) {
      this.map = map;
      this.order = order;
   }
}
