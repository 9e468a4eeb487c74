// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** An account's open session. */
public final class UserSession {
  final TestSolutionGod god;
  public final String id;

  public UserSession(TestSolutionGod god, String id) {
    this.god = god;
    this.id = id;
  }

  public void logout(Operation.Callback callback) {
    god.removeSession(id);
    callback.onComplete(true, null);
  }
}
