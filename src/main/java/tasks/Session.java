/*
 * Immutable session record: an id string, a Status2 status and a raw item list.
 */
package tasks;

import java.util.List;

public final class Session {
   public final String id;
   public final Status2 status;
   public final List items;

   public Session(String value, Status2 remaining, List maxIdle) {
      this.id = value;
      this.status = remaining;
      this.items = maxIdle;
   }
}
