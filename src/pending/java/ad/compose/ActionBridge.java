/*
 * Wraps a stored Function0 so it can be passed where a Function0 returning Unit is expected.
 * invoke runs the stored action once and returns Unit.INSTANCE, with kind selecting a switch
 * branch. Every branch, including default, ends the same way, so callers see the same behaviour
 * for any kind value.
 */
package ad.compose;

import app.dispatch.CustomGoalDialogFragment;
import app.dispatch.ReminderEditFragment;
import animation.AddWaterCalculatorFragment;
import animation.DrinkDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionBridge implements Function0 {
   /**
    * Called on each invoke, and its own return value is dropped. A null here fails with
    * NullPointerException only once invoke runs.
    */
   public final Function0 action;
   /**
    * Picks the switch branch. Values 0 to 28 have their own branch, and anything else, such as -1
    * or 40, goes to default with the same effect.
    */
   public final int kind;

   /**
    * Stores both arguments as given, with no range or null check.
    */
   public ActionBridge(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   public final Object invoke() {
      // No branch returns the action's result, so an action that yields 5 still makes invoke
      // return Unit.INSTANCE.
      switch (this.kind) {
         case 0:
            // An exception thrown by the action leaves invoke before Unit is returned.
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            this.action.invoke();
            return Unit.INSTANCE;
         case 2:
            this.action.invoke();
            return Unit.INSTANCE;
         case 3:
            this.action.invoke();
            return Unit.INSTANCE;
         case 4:
            this.action.invoke();
            return Unit.INSTANCE;
         case 5:
            this.action.invoke();
            return Unit.INSTANCE;
         case 6:
            this.action.invoke();
            return Unit.INSTANCE;
         case 7:
            this.action.invoke();
            return Unit.INSTANCE;
         case 8: {
            int i = AddWaterCalculatorFragment.STABLE;
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 9:
            this.action.invoke();
            return Unit.INSTANCE;
         case 10: {
            int i = DrinkDetailFragment.STABLE;
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 11:
            this.action.invoke();
            return Unit.INSTANCE;
         case 12:
            this.action.invoke();
            return Unit.INSTANCE;
         case 13:
            this.action.invoke();
            return Unit.INSTANCE;
         case 14:
            this.action.invoke();
            return Unit.INSTANCE;
         case 15:
            this.action.invoke();
            return Unit.INSTANCE;
         case 16: {
            int i = CustomGoalDialogFragment.STABLE;
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 17:
            this.action.invoke();
            return Unit.INSTANCE;
         case 18:
            this.action.invoke();
            return Unit.INSTANCE;
         case 19: {
            int i = ReminderEditFragment.STABLE;
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 20:
            this.action.invoke();
            return Unit.INSTANCE;
         case 21:
            this.action.invoke();
            return Unit.INSTANCE;
         case 22:
            this.action.invoke();
            return Unit.INSTANCE;
         case 23:
            this.action.invoke();
            return Unit.INSTANCE;
         case 24:
            this.action.invoke();
            return Unit.INSTANCE;
         case 25:
            this.action.invoke();
            return Unit.INSTANCE;
         case 26:
            this.action.invoke();
            return Unit.INSTANCE;
         case 27:
            this.action.invoke();
            return Unit.INSTANCE;
         case 28:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
