package app.prefs;

public interface SettingsProvider {
    PreferenceStore getSettings();

    /** The provider whose settings hold the app's current keys (the routine repository). */
    SettingsProvider instance = app.habit3.HabitRoutineRepository.INSTANCE;
}
