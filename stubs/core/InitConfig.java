// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import android.app.Application;
import java.util.ArrayList;

/** What the SDK is initialised with. */
public final class InitConfig {
  public final Application application;
  public final TestSolutionDelegate delegate;
  public final boolean upgradeGod;
  public final String appId;
  public final String channel;
  public final String serverUrl;
  public final ArrayList<Plugin> plugins;

  public InitConfig(Application application, TestSolutionDelegate delegate, boolean upgradeGod, String appId,
      String channel, String serverUrl, ArrayList<Plugin> plugins) {
    this.application = application;
    this.delegate = delegate;
    this.upgradeGod = upgradeGod;
    this.appId = appId;
    this.channel = channel;
    this.serverUrl = serverUrl;
    this.plugins = plugins;
  }

  public static final class Builder {
    public Application application;
    public TestSolutionDelegate delegate;
    public boolean upgradeGod;
    public String appId;
    public String channel;
    public String serverUrl;
    public ArrayList<Plugin> plugins = new ArrayList<>();

    public Builder(Application application, TestSolutionDelegate delegate) {
      this.application = application;
      this.delegate = delegate;
      this.appId = application.getPackageName();
    }
  }
}
