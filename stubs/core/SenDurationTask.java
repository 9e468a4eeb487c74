// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** Adds a finished session's length to the total and tells the delegate. */
public final class SenDurationTask implements Runnable {
  private final TestSolutionDelegate delegate;
  private final long durationMillis;

  public SenDurationTask(TestSolutionDelegate delegate, long durationMillis) {
    this.delegate = delegate;
    this.durationMillis = durationMillis;
  }

  @Override
  public void run() {
    TestSolutionGod.INSTANCE.sessionMillis += durationMillis;
    delegate.onSessionEnd(durationMillis);
  }
}
