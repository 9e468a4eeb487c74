/*
 * Supplies one of four dialog strings from a ReflectionScreenFragment's argument bundle, read
 * lazily: kind 0 reads "title", 1 "subtitle", 2 "noText" and any other value "yesText". The four
 * branches differ only in that key, so a change to one lookup normally applies to all of them.
 */
package mood;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

/**
 * Reads a text for the given kind from the fragment's arguments, falling back to the default text.
 */
public final class BundleTextSupplier implements Function0 {
    public final int kind;
    public final ReflectionScreenFragment source;
    public final Object fallback;

    /**
     * kind is not range-checked; any value outside 0 to 2 lands in the "yesText" branch.
     */
    public BundleTextSupplier(ReflectionScreenFragment reflectionScreenFragment, String str, int i) {
        this.kind = i;
        this.source = reflectionScreenFragment;
        this.fallback = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The bundle is read on every call, so arguments set after construction are still
                // seen.
                BaseBundle arguments = this.source.arguments;
                Object text = null;
                if (arguments != null) {
                    try {
                        // A missing key gives null. A non-String value makes the cast throw
                        // ClassCastException, which is caught here, so the text stays null.
                        text = (String) arguments.get("title");
                    } catch (Exception e) {
                        // The message is fetched and dropped; nothing is logged or rethrown.
                        e.getMessage();
                    }
                }
                // Null bundle, missing key, null value and wrong type all end here with the
                // fallback, which may itself be null.
                if (text == null) {
                    text = this.fallback;
                }
                return text;
            case 1:
                BaseBundle arguments2 = this.source.arguments;
                Object text2 = null;
                if (arguments2 != null) {
                    try {
                        text2 = (String) arguments2.get("subtitle");
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
                if (text2 == null) {
                    text2 = this.fallback;
                }
                return text2;
            case 2:
                BaseBundle arguments3 = this.source.arguments;
                Object text3 = null;
                if (arguments3 != null) {
                    try {
                        text3 = (String) arguments3.get("noText");
                    } catch (Exception e3) {
                        e3.getMessage();
                    }
                }
                if (text3 == null) {
                    text3 = this.fallback;
                }
                return text3;
            default:
                BaseBundle arguments4 = this.source.arguments;
                Object text4 = null;
                if (arguments4 != null) {
                    try {
                        text4 = (String) arguments4.get("yesText");
                    } catch (Exception e4) {
                        e4.getMessage();
                    }
                }
                if (text4 == null) {
                    text4 = this.fallback;
                }
                return text4;
        }
    }
}
