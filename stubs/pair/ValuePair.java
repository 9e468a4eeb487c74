// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package pair;

public final class ValuePair {
  public final Object first;
  public final Object second;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
