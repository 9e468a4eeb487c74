package app.prefs;

public interface SettingsProvider {
    PreferenceStore getSettings();
}
