/*
 * Value-style status identified by its label; the five constants are ordinary instances, and any
 * new Status2 with an equal label compares equal to them.
 */
package tasks;

import android.text.TextUtils;

public final class Status2 {
   public static final Status2 STARTED = new Status2("a");
   public static final Status2 PAUSED = new Status2("b");
   public static final Status2 STOPPED = new Status2("c");
   public static final Status2 CANCELLED = new Status2("d");
   public static final Status2 FAILED = new Status2("error");
   public final String label;

   public Status2(String label) {
      this.label = label;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == null) {
         return false;
      } else if (this == obj) {
         return true;
      } else if (obj instanceof Status2) {
         String value = ((Status2)obj).label;
         return TextUtils.equals(this.label, value);
      } else {
         return false;
      }
   }

   /**
    * Equal labels give equal hashes, matching equals; a null label makes this throw, while equals
    * compares null labels through TextUtils.equals.
    */
   @Override
   public final int hashCode() {
      return this.label.hashCode();
   }
}
