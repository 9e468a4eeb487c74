/*
 * Provides three field-less SealedMode instances, ONCE, REPEAT and SKIP, as shared constants.
 */
package app.sync4;

public final class ScheduleMode extends SealedMode {
    public static final ScheduleMode ONCE = new ScheduleMode();
    public static final ScheduleMode REPEAT = new ScheduleMode();
    public static final ScheduleMode SKIP = new ScheduleMode();
}
