// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** An experiment ("issue") with its inputs. */
public interface Issue {
  interface Observer {
    void onChanged(Issue target);
  }

  String getId();
}
