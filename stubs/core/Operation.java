// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** An asynchronous SDK operation (login, logout). */
public final class Operation {
  public interface Callback {
    void onComplete(boolean success, OperationError error);
  }
}
