// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** An issue with its inputs by name, its observer and its recorded events. */
public final class DefaultIssue implements Issue {
  private final String id;
  private final Map<String, Object> inputs = new ConcurrentHashMap<>();
  public final List<EventRecord> records = new CopyOnWriteArrayList<>();
  private volatile Observer observer;

  public DefaultIssue(String id) {
    this.id = id;
  }

  @Override
  public String getId() {
    return id;
  }

  public void setObserver(Observer observer) {
    this.observer = observer;
  }

  /** The input [name] when it has the type asked for (a primitive class matches its box); else null. */
  public Object getInput(Class<?> type, String name) {
    Object value = inputs.get(name);
    if (value == null) {
      return null;
    }
    if (type == double.class) {
      type = Double.class;
    } else if (type == boolean.class) {
      type = Boolean.class;
    }
    return type.isInstance(value) ? value : null;
  }

  public void record(String name, Double value) {
    records.add(new EventRecord(EventType.ISSUE, id, name, value, null));
  }
}
