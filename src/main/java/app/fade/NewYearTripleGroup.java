/*
 * Label base fixing the key field to "TripleQuestionNewYear"; final getKey returns the
 * per-instance name instead.
 */
package app.fade;

public abstract class NewYearTripleGroup extends Label {
    public final String name;

    public NewYearTripleGroup(String name) {
        super("TripleQuestionNewYear");
        this.name = name;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
