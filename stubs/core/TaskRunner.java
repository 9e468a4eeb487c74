// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import android.os.Handler;
import android.os.Looper;

/** The SDK's worker: tasks run one after another on the main thread's queue, in the order posted. */
public final class TaskRunner {
  public static final TaskRunner INSTANCE = new TaskRunner();
  public static String appId;
  public static String channel;
  public static String serverUrl;

  private final Handler handler = new Handler(Looper.getMainLooper());

  public static void post(TaskRunner runner, Runnable task) {
    runner.handler.post(task);
  }
}
