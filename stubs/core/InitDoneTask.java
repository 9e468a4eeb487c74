// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** Tells the callback that the (already initialised) SDK is ready. */
public final class InitDoneTask implements Runnable {
  private final TestSolutionGod.InitCallback callback;

  public InitDoneTask(TestSolutionGod.InitCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onInitFinished(true);
  }
}
