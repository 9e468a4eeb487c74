// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the recorded events (nothing is sent). */
public final class DefaultEventClient implements EventClient {
  public ClientSession session;
  public final List<EventRecord> records = new CopyOnWriteArrayList<>();

  public DefaultEventClient(ClientSession session) {
    this.session = session;
  }

  @Override
  public void record(EventRecord event) {
    records.add(event);
  }
}
