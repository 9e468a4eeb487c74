/*
 * Three NewYearTripleGroup constants; each keeps the key field "TripleQuestionNewYear" while
 * getKey returns its own name, e.g. "TripleBestNewYear".
 */
package app.fade;

public final class NewYearTriple extends NewYearTripleGroup {
    public static final NewYearTriple TRIPLE_BEST = new NewYearTriple("TripleBestNewYear");
    public static final NewYearTriple TRIPLE_HABITS = new NewYearTriple("TripleHabitsNewYear");
    public static final NewYearTriple TRIPLE_ORGANIZE = new NewYearTriple("TripleOrganizeNewYear");

    public NewYearTriple(String name) {
        super(name);
    }
}
