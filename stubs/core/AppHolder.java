// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import android.app.Application;
import life.enerjoy.alarm.app.AlarmApplication;

public final class AppHolder {
  public static Application getApplication() {
    return AlarmApplication.instance;
  }
}
