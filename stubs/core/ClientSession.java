// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** The event client's current session. */
public final class ClientSession {
  private final String name;

  public ClientSession(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
