/*
 * Root type for route labels: a stored key that getKey returns unless overridden.
 */
package app.fade;

public abstract class Label {
    public final String key;

    public Label(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
