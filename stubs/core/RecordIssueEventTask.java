// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

public final class RecordIssueEventTask implements Runnable {
  private final DefaultIssue issue;
  private final Double value;
  private final String name;

  public RecordIssueEventTask(DefaultIssue issue, Double value, String name) {
    this.issue = issue;
    this.value = value;
    this.name = name;
  }

  @Override
  public void run() {
    issue.record(name, value);
  }
}
