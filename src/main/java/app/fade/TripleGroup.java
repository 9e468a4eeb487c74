/*
 * Label base whose key field is always "TripleQuestion"; final getKey returns the per-instance
 * name.
 */
package app.fade;

public abstract class TripleGroup extends Label {
    public final String name;

    public TripleGroup(String name) {
        super("TripleQuestion");
        this.name = name;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
