/*
 * Base type whose enabled check reports false unless a subclass overrides it.
 */
package alarm.habit.edit;

public abstract class ToggleState {
    public boolean isEnabled() {
        return false;
    }
}
