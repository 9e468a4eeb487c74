/*
 * Three TripleGroup constants whose getKey returns their own name, such as "TripleOrganize", while
 * the key field holds "TripleQuestion".
 */
package app.fade;

public final class TripleChoice extends TripleGroup {
    public static final TripleChoice TRIPLE_BEST_CHOICE = new TripleChoice("TripleBest");
    public static final TripleChoice TRIPLE_HABITS_CHOICE = new TripleChoice("TripleHabits");
    public static final TripleChoice TRIPLE_ORGANIZE_CHOICE = new TripleChoice("TripleOrganize");

    public TripleChoice(String name) {
        super(name);
    }
}
