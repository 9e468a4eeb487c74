/*
 * Opens a SharedPreferences editor once from the given store's preferences and keeps it for
 * callers.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsEditor {

    public final SharedPreferences.Editor editor;

    public PrefsEditor(PreferenceStore preferenceStore) {
        this.editor = preferenceStore.getPreferences().edit();
    }
}
