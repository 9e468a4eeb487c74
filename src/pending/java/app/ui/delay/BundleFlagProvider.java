/*
 * Supplies one of three values from the fragment, chosen by kind: 0 gives the delayShow flag from
 * its argument bundle, 1 gives its title, and any other kind gives its subtitle.
 */
package app.ui.delay;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class BundleFlagProvider implements Function0 {

    public final int kind;

    public final MoodReasonFragment fragment;

    public BundleFlagProvider(MoodReasonFragment moodReasonFragment, int kind) {
        this.kind = kind;
        this.fragment = moodReasonFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                BaseBundle bundle = this.fragment.arguments;
                Boolean bool2 = null;
                if (bundle != null) {
                    try {
                        // A null bundle, a missing key, or a non-Boolean value all leave bool2
                        // null, so the result falls back to false. A non-Boolean value throws a
                        // ClassCastException, which is caught and its message discarded.
                        bool2 = (Boolean) bundle.get("delayShow");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return bool2 != null ? bool2 : bool;
            case 1:
                return this.fragment.getTitle();
            default:
                return this.fragment.getSubtitle();
        }
    }
}
