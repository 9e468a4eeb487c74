// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package bundles;

import android.os.Bundle;

/** Typed reads of call extras that tell an absent value (null) from a present one. */
public final class BundleValues {
  public static Boolean getBoolean(Bundle extras, String key) {
    Object value = extras.get(key);
    return value instanceof Boolean ? (Boolean) value : null;
  }

  public static Double getDouble(Bundle extras, String key) {
    Object value = extras.get(key);
    return value instanceof Number ? ((Number) value).doubleValue() : null;
  }
}
