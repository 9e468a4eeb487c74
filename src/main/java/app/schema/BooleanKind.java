package app.schema;

import app.barcode.ComposeHelper;

public final class BooleanKind extends ComposeHelper {
    /**
     * Both constants use the same argument, so only identity distinguishes them.
     */
    public static final BooleanKind BOOL_FALSE = new BooleanKind(11);
    public static final BooleanKind BOOL_TRUE = new BooleanKind(11);

    public BooleanKind(int exc) {
        super(exc);
    }
}
