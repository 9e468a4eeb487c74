// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import wrapper.Wrapper;

/** The SDK as one account sees it: its event client, its user attributes and its issues. */
public class TestSolution {
  public final String id;
  private final TestSolutionGod god;
  private final DefaultEventClient client;
  private final Wrapper user = new Wrapper(new UserAttributes());

  public TestSolution(TestSolutionGod god, String id) {
    this.god = god;
    this.id = id;
    this.client = new DefaultEventClient(new ClientSession(id == null ? "god" : id));
  }

  private TestSolutionGod god() {
    return god != null ? god : (TestSolutionGod) this;
  }

  /** Opens a session for this account; without a server it always succeeds. */
  public void login(Operation.Callback callback) {
    god().addSession(new UserSession(god(), id));
    callback.onComplete(true, null);
  }

  public EventClient getClient() {
    return client;
  }

  public Issue getIssue(String issueId) {
    return god().findIssue(issueId);
  }

  public UserInfo getUser() {
    return user;
  }
}
