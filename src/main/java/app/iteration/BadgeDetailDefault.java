/*
 * Both constructors pass 0 to BadgeDetailFragment, and the second ignores its int argument.
 */
package app.iteration;

public class BadgeDetailDefault extends BadgeDetailFragment {
    public BadgeDetailDefault() {
        super(0);
    }

    public BadgeDetailDefault(int i) {
        super(0);
    }
}
