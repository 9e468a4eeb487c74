// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package wrapper;

import core.UserInfo;

/** A user as the SDK hands it out, around its attributes. */
public final class Wrapper implements UserInfo {
  public final Object value;

  public Wrapper(Object value) {
    this.value = value;
  }
}
