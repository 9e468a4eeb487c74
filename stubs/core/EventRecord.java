// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** One recorded event: its type, issue (for issue events), name, optional value and extra text. */
public final class EventRecord {
  public final EventType type;
  public final String issueId;
  public final String name;
  public final Double value;
  public final String extra;

  public EventRecord(EventType type, String issueId, String name, Double value, String extra) {
    this.type = type;
    this.issueId = issueId;
    this.name = name;
    this.value = value;
    this.extra = extra;
  }
}
