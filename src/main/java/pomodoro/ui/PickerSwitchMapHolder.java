/*
 * Fills one table when the class is initialized, sized to the number of TimerMode constants; slots
 * 0, 1 and 2 get 2, 1 and 3, and any further slots stay 0.
 */
package pomodoro.ui;

public abstract class PickerSwitchMapHolder {
    // Maps TimerMode ordinals to switch branch numbers.
    public static final int[] $SwitchMap$pomodoro$TimerMode;

    static {
        int[] mapping = new int[TimerMode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from reading TimerMode.focus
        // skips only that slot and leaves it at 0.
        try {
            TimerMode focus = TimerMode.focus;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TimerMode focus = TimerMode.focus;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TimerMode focus = TimerMode.focus;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pomodoro$TimerMode = mapping;
    }
}
