/*
 * Builds a lookup table once, when the class loads, that turns each ReminderPhase ordinal into a
 * small case number for switches; ordinals never assigned keep 0.
 */
package ad.compose;

import guide.subscribe.ReminderDetails;
import guide.subscribe.ReminderPhase;

// Ordinal lookup tables for switches over the reminder enums.
public abstract class ReminderMappings {
   /**
    * Indexed by ReminderPhase ordinal: ordinal 2 gives 1, ordinal 1 gives 2, and ordinal 0 gives
    * 0, so a switch on that 0 lands in its default.
    */
   public static final int[] $SwitchMap$subscribe$ReminderPhase;

   static {
      int[] phaseMap = new int[ReminderPhase.values().length];
      // Each entry sits in its own try, so a NoSuchFieldError in one step leaves the other entries
      // set.
      try {
         phaseMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ReminderPhase phase = ReminderPhase.None;
         phaseMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ReminderPhase phase = ReminderPhase.None;
         phaseMap[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ReminderPhase phase = ReminderPhase.None;
         phaseMap[4] = 4;
      } catch (NoSuchFieldError e) {}
      int[] detailsMap = new int[ReminderDetails.values().length];
      try {
         detailsMap[1] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$subscribe$ReminderPhase = phaseMap;
   }
}
