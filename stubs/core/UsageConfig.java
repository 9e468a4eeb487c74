// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** The usage settings: the god id and the GDPR consent. */
public final class UsageConfig {
  public String godId;
  public ConsentState gdprConsent = ConsentState.UNKNOWN;

  public UsageConfig copy() {
    UsageConfig c = new UsageConfig();
    c.godId = godId;
    c.gdprConsent = gdprConsent;
    return c;
  }
}
