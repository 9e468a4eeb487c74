/*
 * Defines nine shared AnalyticsEvent constants, each holding a fixed name string stored through
 * EventBase. AnalyticsAction and TrackAction choose among them by case index.
 */
package app.analytics3;

public final class AnalyticsEvent extends EventBase {
    public static final AnalyticsEvent ADDED = new AnalyticsEvent("Added");
    public static final AnalyticsEvent CHAPTER1 = new AnalyticsEvent("Chapter1");
    public static final AnalyticsEvent CHAPTER2 = new AnalyticsEvent("Chapter2");
    public static final AnalyticsEvent CHOOSE_ROUTINE = new AnalyticsEvent("ChooseRoutine");
    public static final AnalyticsEvent REMINDER = new AnalyticsEvent("Reminder");
    public static final AnalyticsEvent ROUTINE_VIDEO = new AnalyticsEvent("RoutineVideo");
    public static final AnalyticsEvent TWENTY_ONE_DAYS = new AnalyticsEvent("TwentyOneDays");
    public static final AnalyticsEvent WELCOME = new AnalyticsEvent("Welcome");
    public static final AnalyticsEvent WELL_DONE = new AnalyticsEvent("WellDone");

    /**
     * Neither this class nor EventBase overrides equals. Two events built with the same name
     * string are therefore distinct unless they are the same constant.
     */
    public AnalyticsEvent(String str) {
        super(str);
    }
}
