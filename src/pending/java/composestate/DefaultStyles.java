/*
 * Two static HabitEditScreen values, each built once at class load from its own SwitchTask(18), so
 * they are two separate objects rather than one shared instance.
 */
package composestate;

import runtime.HabitEditScreen;
import app.session.SwitchTask;

public abstract class DefaultStyles {
    public static final HabitEditScreen primaryStyle;
    public static final HabitEditScreen secondaryStyle;

    static {
        SwitchTask switchTask = new SwitchTask(18);
        primaryStyle = new HabitEditScreen(switchTask);
        SwitchTask switchTask2 = new SwitchTask(18);
        secondaryStyle = new HabitEditScreen(switchTask2);
    }
}
