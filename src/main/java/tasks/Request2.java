/*
 * Immutable request record grouping a nullable Integer code, name and description with a
 * TaskAdapter handler, an ItemList filter, child and listener lists and a Payload callback; the
 * constructor stores every argument by reference.
 */
package tasks;

import java.util.List;

import payload.Payload;

public final class Request2 {
   public final Integer code;
   public final String name;
   public final String description;
   public final TaskAdapter handler;
   public final ItemList filter;
   public final List children;
   public final Payload callback;
   public final List listeners;

   public Request2(Integer code, String name, String description, TaskAdapter handler, ItemList filter, List children, Payload callback, List listeners) {
      this.code = code;
      this.name = name;
      this.description = description;
      this.handler = handler;
      this.filter = filter;
      this.children = children;
      this.callback = callback;
      this.listeners = listeners;
   }
}
