// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

public final class SenStartTask implements Runnable {
  private final TestSolutionDelegate delegate;

  public SenStartTask(TestSolutionDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void run() {
    TestSolutionGod.INSTANCE.sessionStartedAt = android.os.SystemClock.elapsedRealtime();
  }
}
