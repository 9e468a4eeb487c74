package app.schema;

import app.barcode.ComposeHelper;

/**
 * Abstract intermediate type whose constructor only forwards its argument to ComposeHelper.
 */
public abstract class SizedKind extends ComposeHelper {
    public SizedKind(int exc) {
        super(exc);
    }
}
