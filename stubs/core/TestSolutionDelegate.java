// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** The app's hooks into the SDK; by default they do nothing. */
public class TestSolutionDelegate {
  public void onSessionStart() {}

  public void onSessionEnd(long durationMillis) {}
}
