// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import data.UsageSource;

/** Changes to the usage settings, made on [settings] and applied to the config in force by commit(). */
public final class UsageEditor {
  public final UsageSource source;
  public final UsageConfig target;
  public final UsageConfig settings;

  public UsageEditor(UsageSource source, UsageConfig target) {
    this.source = source;
    this.target = target;
    this.settings = target.copy();
  }

  public void commit() {
    target.godId = settings.godId;
    target.gdprConsent = settings.gdprConsent;
    source.save(target);
  }
}
