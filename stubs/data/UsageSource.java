// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package data;

import core.ConsentState;
import core.OptionStore;
import core.UsageConfig;

/** Where the usage settings are kept (the "ts_usage.options" store). */
public final class UsageSource {
  private final OptionStore store = new OptionStore("ts_usage.options");

  public UsageConfig load() {
    UsageConfig config = new UsageConfig();
    config.godId = (String) store.get(String.class, "id_god");
    String consent = (String) store.get(String.class, "gdpr_consent");
    if (consent != null) {
      config.gdprConsent = ConsentState.valueOf(consent);
    }
    return config;
  }

  public void save(UsageConfig config) {
    store.put("id_god", config.godId);
    store.put("gdpr_consent", config.gdprConsent.name());
  }
}
