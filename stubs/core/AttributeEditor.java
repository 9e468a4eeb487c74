// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package core;

/** Changes to a user's attributes, collected in [attributes] and applied by commit(). */
public final class AttributeEditor {
  public final UserAttributes target;
  public final UserAttributes attributes = new UserAttributes();

  public AttributeEditor(UserAttributes target) {
    this.target = target;
  }

  public void commit() {
    target.strings.putAll(attributes.strings);
    target.flags.putAll(attributes.flags);
    target.numbers.putAll(attributes.numbers);
  }
}
