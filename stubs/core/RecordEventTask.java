// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

public final class RecordEventTask implements Runnable {
  private final DefaultEventClient client;
  private final EventRecord event;

  public RecordEventTask(DefaultEventClient client, EventRecord event) {
    this.client = client;
    this.event = event;
  }

  @Override
  public void run() {
    client.record(event);
  }
}
