/*
 * Listens for SharedPreferences changes and, for each change with a non-null key, walks the
 * listeners registered on the owning PreferenceStore.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Iterator;

import app.builder.BuilderAppender;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceStore store;

    public PrefsChangeListener(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Android may report a null key when the preferences are cleared, and such events are
        // ignored here.
        if (str != null) {
            Iterator it = this.store.listeners.iterator();
            while (it.hasNext()) {
                throw BuilderAppender.castFailure(it);
            }
        }
    }
}
