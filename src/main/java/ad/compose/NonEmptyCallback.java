/*
 * Wraps a no-argument callback so that invoke runs it only when the stored text is non-empty, and
 * always returns Unit. The kind field picks one of three switch branches, but each branch makes
 * the same length check, so kind never changes the outcome.
 */
package ad.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NonEmptyCallback implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final String text;

    public NonEmptyCallback(int kind, String text, Function0 callback) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // An empty string skips the callback; a null text throws NullPointerException
                // here.
                if (this.text.length() > 0) {
                    this.callback.invoke();
                }
                return unit;
            case 1:
                if (this.text.length() > 0) {
                    this.callback.invoke();
                }
                return unit;
            default:
                if (this.text.length() > 0) {
                    this.callback.invoke();
                }
                return unit;
        }
    }
}
