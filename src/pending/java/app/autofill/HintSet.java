/*
 * Wraps a set of hint values behind the BadgeDetailFragment type.
 */
package app.autofill;

import java.util.Set;

public final class HintSet implements BadgeDetailFragment {

    public final Set hints;

    public HintSet(Set hints) {
        this.hints = hints;
    }
}
