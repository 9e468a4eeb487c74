package app.prefs;

public interface SettingsProvider {
    PreferenceStore getSettings();

    /** The provider whose settings hold the app's current keys (the routine repository). */
    SettingsProvider instance = app.habit3.HabitRoutineRepository.INSTANCE;

    /** Whether this is a debuggable build (debug-only logging is on). */
    static boolean getDebug() {
        return debug.DebugFlags.isDebug();
    }
}
