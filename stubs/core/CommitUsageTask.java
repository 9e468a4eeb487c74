// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

public final class CommitUsageTask implements Runnable {
  private final UsageEditor editor;

  public CommitUsageTask(UsageEditor editor) {
    this.editor = editor;
  }

  @Override
  public void run() {
    editor.commit();
  }
}
