// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import java.util.HashMap;
import java.util.Map;

/** A user's attributes by type. */
public final class UserAttributes {
  public final Map<String, String> strings = new HashMap<>();
  public final Map<String, Boolean> flags = new HashMap<>();
  public final Map<String, Double> numbers = new HashMap<>();
}
