// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import android.app.Application;

public final class InitTask implements Runnable {
  private final Application application;
  private final InitConfig config;
  private final TestSolutionGod.InitCallback callback;

  public InitTask(Application application, InitConfig config, TestSolutionGod.InitCallback callback) {
    this.application = application;
    this.config = config;
    this.callback = callback;
  }

  @Override
  public void run() {
    TestSolutionGod.INSTANCE.init(config);
    callback.onInitFinished(true);
  }
}
