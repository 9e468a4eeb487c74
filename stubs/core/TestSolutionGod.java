// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

import data.UsageSource;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import pair.ValuePair;

/** The SDK's process-wide instance: initialisation, the open account sessions and the known issues. */
public final class TestSolutionGod extends TestSolution {
  public static final TestSolutionGod INSTANCE = new TestSolutionGod();

  /** Told when initialisation has finished. */
  public interface InitCallback {
    default void onInitFinished(boolean success) {}
  }

  public volatile boolean initialized;
  private final Map<String, UserSession> sessions = new ConcurrentHashMap<>();
  private final Map<String, DefaultIssue> issues = new ConcurrentHashMap<>();
  private volatile ValuePair usage;
  public long sessionStartedAt;
  public long sessionMillis;

  private TestSolutionGod() {
    super(null, null);
  }

  void init(InitConfig config) {
    UsageSource source = new UsageSource();
    usage = new ValuePair(source.load(), source);
    initialized = true;
  }

  public UserSession getSession(String id) {
    return id == null ? null : sessions.get(id);
  }

  void addSession(UserSession session) {
    if (session.id != null) {
      sessions.put(session.id, session);
    }
  }

  void removeSession(String id) {
    sessions.remove(id);
  }

  Issue findIssue(String issueId) {
    return issueId == null ? null : issues.get(issueId);
  }

  /** first: the UsageConfig in force, second: the UsageSource that stores it; null before init. */
  public ValuePair getUsage() {
    return usage;
  }
}
