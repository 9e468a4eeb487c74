// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import android.content.Context;
import android.content.SharedPreferences;

/** A named store of small options (String, Boolean, Integer, Long, Float); null removes one. */
public final class OptionStore {
  private final String name;

  public OptionStore(String name) {
    this.name = name;
  }

  private SharedPreferences prefs() {
    return AppHolder.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public Object get(Class<?> type, String key) {
    Object value = prefs().getAll().get(key);
    return type.isInstance(value) ? value : null;
  }

  public void put(String key, Object value) {
    SharedPreferences.Editor editor = prefs().edit();
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    }
    editor.apply();
  }
}
