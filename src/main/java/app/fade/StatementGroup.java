/*
 * Label base whose key field is fixed to "Statement", while final getKey returns the per-instance
 * name.
 */
package app.fade;

public abstract class StatementGroup extends Label {
    public final String name;

    public StatementGroup(String name) {
        super("Statement");
        this.name = name;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
