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

    /** A kind only describes a value's shape; it writes no bytes of its own. */
    @Override
    public void writeBytes(byte[] data, int offset, int length) {
        throw new UnsupportedOperationException("BooleanKind writes no bytes");
    }
}
