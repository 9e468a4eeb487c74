/*
 * ComposeHelper subclass that exposes one shared constant and adds no behavior.
 */
package app.schema;

import app.barcode.ComposeHelper;

public final class NullKind extends ComposeHelper {
    public static final NullKind NULL_KIND = new NullKind(11);

    public NullKind(int exc) {
        super(exc);
    }
}
